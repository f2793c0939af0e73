/*
 * Renders the home screen: a Monday-to-Sunday day picker above a scrolling list. The list holds a
 * header with the profile picture, two text buttons and score progress, then the item content
 * block, and, for earlier days of the week, the chosen category's activities. State flows one way:
 * HomeViewModel exposes homeUiState, the screen collects it, and chip taps and the token callback
 * call back into the view model, whose new state recomposes the screen. headerItem draws the fixed
 * top of the list from the same state object.
 */
package com.fensalio.happinesscalculator.ui.home_screen

import android.content.Context
import android.util.Log
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.SubcomposeAsyncImage
import com.google.firebase.messaging.FirebaseMessaging
import com.fensalio.happinesscalculator.domain.model.home.HomeUiState
import com.fensalio.happinesscalculator.ui.components.HorizontalProgressionBar
import com.fensalio.happinesscalculator.ui.components.ProgressionCircleWithoutIcon
import com.fensalio.happinesscalculator.ui.components.chipGroup.CategoryChipGroup
import com.fensalio.happinesscalculator.ui.components.chipGroup.ChipItem
import com.fensalio.happinesscalculator.ui.theme.AppTheme
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.TextStyle
import java.util.Locale

/**
 * Takes its view model from Hilt by default and passes navigation strings to onNavigate, which
 * does nothing unless the caller supplies it.
 */
@Composable
fun HomeScreen(
    viewModel: HomeViewModel = hiltViewModel(),
    onNavigate: (String) -> Unit = {}
) {
    // Collection follows the lifecycle, so state updates are only gathered while the screen is at
    // least started, and each new value recomposes the screen.
    val homeUiState by viewModel.homeUiState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // Keyed on Unit, so this block runs once when the screen enters composition and not on later
    // recompositions.
    LaunchedEffect(Unit) {
        // Fetch the FCM token, then reload the selected day
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                // A failed token task is only logged, and the selected day is then not reloaded.
                Log.w("FCM TOKEN", "Error", task.exception)
                return@addOnCompleteListener
            }
            Log.d("FCM TOKEN", "Token received")
            // homeUiState is a delegated property, so this read happens when the callback fires
            // and uses the state current at that time, not the state from when the listener was
            // registered.
            viewModel.onDaySelected(homeUiState.selectedDay.value)
        }
        // Called right after the listener is registered, so this request does not wait for the
        // token.
        viewModel.loadProfilePic()
    }
    LaunchedEffect(Unit) {
    }
    val containerPadding = AppTheme.dimens.horizontalContainerPadding
    Box(
        Modifier
            .fillMaxSize()
            .padding(start = containerPadding, top = containerPadding, end = containerPadding),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Chip ids are the ISO day numbers, from 1 for Monday to 7 for Sunday, and they match
            // selectedDay.value, which marks the chosen chip. The narrow US labels repeat: Tuesday
            // and Thursday are both "T", and Saturday and Sunday are both "S". Only the id tells
            // those chips apart.
            CategoryChipGroup(
                modifier = Modifier.fillMaxWidth(),
                categoryList = listOf(
                    ChipItem(
                        DayOfWeek.MONDAY.value,
                        DayOfWeek.MONDAY.getDisplayName(TextStyle.NARROW, Locale.US)
                    ),
                    ChipItem(
                        DayOfWeek.TUESDAY.value,
                        DayOfWeek.TUESDAY.getDisplayName(TextStyle.NARROW, Locale.US)
                    ),
                    ChipItem(
                        DayOfWeek.WEDNESDAY.value,
                        DayOfWeek.WEDNESDAY.getDisplayName(TextStyle.NARROW, Locale.US)
                    ),
                    ChipItem(
                        DayOfWeek.THURSDAY.value,
                        DayOfWeek.THURSDAY.getDisplayName(TextStyle.NARROW, Locale.US)
                    ),
                    ChipItem(
                        DayOfWeek.FRIDAY.value,
                        DayOfWeek.FRIDAY.getDisplayName(TextStyle.NARROW, Locale.US)
                    ),
                    ChipItem(
                        DayOfWeek.SATURDAY.value,
                        DayOfWeek.SATURDAY.getDisplayName(TextStyle.NARROW, Locale.US)
                    ),
                    ChipItem(
                        DayOfWeek.SUNDAY.value,
                        DayOfWeek.SUNDAY.getDisplayName(TextStyle.NARROW, Locale.US)
                    )
                ),
                onCategorySelected = viewModel::onDaySelected,
                selectedCategory = homeUiState.selectedDay.value,
                unselectedBackgroundColor = Color.Transparent,
                contentSpacing = Arrangement.SpaceEvenly
            )
            Spacer(modifier = Modifier.height(AppTheme.dimens.medium))
            // Remembered so the scroll position survives recompositions.
            val listState = rememberLazyListState()
            LazyColumn(
                state = listState,
                contentPadding = PaddingValues(vertical = 4.dp),
                reverseLayout = false,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                item {
                    headerItem(onNavigate = onNavigate, homeUiState = homeUiState, context = context)
                }
                item {
                    // rememberUpdatedState wraps the latest homeUiState in a State that is
                    // refreshed on every recomposition, and the content reads the current value
                    // through it.
                    HomeScreenItemContent(onNavigate = onNavigate, homeUiState = rememberUpdatedState(homeUiState), viewModel = viewModel)
                }
                // DayOfWeek compares by its Monday-first order, so the activity rows appear only
                // for days before today. On a Wednesday, Monday and Tuesday show them while
                // Wednesday onward does not, and on a Monday no day does.
                if (homeUiState.selectedDay < LocalDate.now().dayOfWeek) {
                    // Category 0 shows mandatory activities and 1 shows discretionary ones. Any
                    // other value yields an empty list, so no rows are drawn but the end spacer
                    // below is still added.
                    val activities = when (homeUiState.selectedCategory) {
                        0 -> homeUiState.mandatoryActivities
                        1 -> homeUiState.discretionaryActivities
                        else -> emptyList()
                    }
                    // ActivityItemContent receives the whole list plus the index of the row being drawn.
                    items(activities.size){
                        ActivityItemContent(activities).invoke(it)
                    }
                    item {
                        ComposableSingletonsHomeScreen.listEndSpacer(this)
                    }
                }
            }
        }
    }
}

/**
 * The top of the home list: the profile picture (a tap opens the profile), "Guide me" (opens the
 * process link) and "Add Activity" (opens the add form), then the day's completed activities
 * against its total, and the day's and the week's scores with their percentages.
 */
@Composable
private fun LazyItemScope.headerItem(onNavigate: (String) -> Unit, homeUiState: HomeUiState, context: Context) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Coil loads the picture from profilePic without blocking composition, crops it into a 60
        // dp circle and makes the whole circle clickable.
        SubcomposeAsyncImage(
            model = homeUiState.profilePic,
            contentDescription = "Profile picture",
            modifier = Modifier
                .size(60.dp)
                .clip(CircleShape)
                .clickable(onClick = NavigateToProfile(onNavigate)),
            contentScale = ContentScale.Crop,
            content = ComposableSingletonsHomeScreen.profilePictureContent
        )
        TextButton(onClick = OpenProcessLink(context), content = ComposableSingletonsHomeScreen.guideMeLabel)
        TextButton(onClick = NavigateToAddTask(onNavigate), content = ComposableSingletonsHomeScreen.addActivityLabel)
    }
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The circle gets activityCompletedPercentage as its fill value and done and total as its
        // count.
        ProgressionCircleWithoutIcon(
            canvasSize = 150.dp,
            indicatorValue = homeUiState.activityCompletedPercentage,
            done = homeUiState.done,
            total = homeUiState.total
        )
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // The percentage is on a 0 to 100 scale, as the "%" caption shows, and is divided by
            // 100 to get the bar's fraction, so 45 becomes 0.45. Prefix and suffix together read
            // like "12/40 Today's Score".
            HorizontalProgressionBar(
                progress = homeUiState.dailyPercentage / 100f,
                prefix = "${homeUiState.todayScore}",
                suffix = "/${homeUiState.todayTotalScore} Today's Score"
            )
            Text(text = "Daily ${homeUiState.dailyPercentage}%", style = MaterialTheme.typography.caption)
            Spacer(modifier = Modifier.height(AppTheme.dimens.medium))
            // The same conversion for the week, built from weeklyPercentage, weeklyScore and
            // weeklyTotalScore.
            HorizontalProgressionBar(
                progress = homeUiState.weeklyPercentage / 100f,
                prefix = "${homeUiState.weeklyScore}",
                suffix = "/${homeUiState.weeklyTotalScore} Weekly Score"
            )
            Text(text = "Weekly ${homeUiState.weeklyPercentage}%", style = MaterialTheme.typography.caption)
        }
    }
    Spacer(modifier = Modifier.height(AppTheme.dimens.medium))
}
