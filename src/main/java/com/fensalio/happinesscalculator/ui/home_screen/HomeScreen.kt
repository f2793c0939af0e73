package com.fensalio.happinesscalculator.ui.home_screen

import android.util.Log
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.firebase.messaging.FirebaseMessaging
import com.fensalio.happinesscalculator.ui.components.chipGroup.CategoryChipGroup
import com.fensalio.happinesscalculator.ui.components.chipGroup.ChipItem
import com.fensalio.happinesscalculator.ui.theme.AppTheme
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.TextStyle
import java.util.Locale

@Composable
fun HomeScreen(
    viewModel: HomeViewModel = hiltViewModel(),
    onNavigate: (String) -> Unit = {}
) {
    val homeUiState by viewModel.homeUiState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // The Unit key runs this block once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        // Fetch the FCM token, then reload the selected day
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                Log.w("FCM TOKEN", "Error", task.exception)
                return@addOnCompleteListener
            }
            Log.d("FCM TOKEN", "Token received")
            viewModel.onDaySelected(homeUiState.selectedDay.value)
        }
        // addOnCompleteListener returns at once, so the profile picture loads without waiting for
        // the token. The day reload happens later, and only if the token task succeeds.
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
            // Chip values run from 1 for Monday to 7 for Sunday, matching selectedDay.value.
            // Narrow US labels repeat, with "T" for both Tuesday and Thursday, so only the value
            // tells chips apart.
            CategoryChipGroup(
                modifier = Modifier.fillMaxWidth(),
                items = listOf(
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
                onChipChange = viewModel::onDaySelected,
                selectedValue = homeUiState.selectedDay.value,
                selectedChipContainerColor = Color.Transparent,
                horizontalArrangement = Arrangement.SpaceEvenly
            )
            Spacer(modifier = Modifier.height(AppTheme.dimens.medium))
            // The list state is remembered so the scroll position survives recomposition.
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
                    secondItem(onNavigate = onNavigate, homeUiState = homeUiState, viewModel = viewModel)
                }
                // DayOfWeek compares by enum order, Monday first and Sunday last, so activities
                // appear only for days earlier in the current week than today. Today itself is
                // excluded, and on a Monday nothing appears. For example, if today is Wednesday,
                // only Monday and Tuesday show a list.
                if (homeUiState.selectedDay < LocalDate.now().dayOfWeek) {
                    // Category 0 is mandatory and 1 is discretionary. Any other value gives an
                    // empty list, so only the footer follows the two fixed items.
                    val activities = when (homeUiState.selectedCategory) {
                        0 -> homeUiState.mandatoryActivities
                        1 -> homeUiState.discretionaryActivities
                        else -> emptyList()
                    }
                    // activityItem receives the whole list plus the index of the row being drawn.
                    items(activities.size){
                        activityItem(activities,it)
                    }
                    item {
                        footerItem()
                    }
                }
            }
        }
    }
}
