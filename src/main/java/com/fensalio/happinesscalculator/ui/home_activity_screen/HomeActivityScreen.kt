/*
 * Builds the home activity screen: a day picker and a category picker at the top, a progress ring
 * whose face icon is chosen from today's score, a swipeable list of the chosen category's
 * activities, and two bottom sheets, one to complete an activity and one to add one. All data
 * comes from HomeActivityViewModel through its homeActivityUiState flow. Chip taps call back into
 * the view model, which updates that state and so drives recomposition. Screen-local state (edit
 * mode, the item picked for completion, the pending delete id, dialog visibility) lives in
 * remembered holders that are handed down to the row and sheet content, while navigation and
 * snackbars leave through the onNavigate and onSnackbarEvent callbacks.
 */
package com.fensalio.happinesscalculator.ui.home_activity_screen

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.fensalio.happinesscalculator.R
import com.fensalio.happinesscalculator.data.models.response.home_response.ActivityItem
import com.fensalio.happinesscalculator.ui.bottom_sheet.ModalSheetContent
import com.fensalio.happinesscalculator.ui.components.ProgressionCircleWithIcon
import com.fensalio.happinesscalculator.ui.components.chipGroup.CategoryChipGroup
import com.fensalio.happinesscalculator.ui.components.chipGroup.ChipItem
import com.fensalio.happinesscalculator.ui.theme.AppTheme
import com.fensalio.happinesscalculator.ui.theme.backIconColorGrey
import com.fensalio.happinesscalculator.ui.theme.homeProgressBarColor
import com.fensalio.happinesscalculator.ui.theme.signUpColor
import com.fensalio.happinesscalculator.utils.extension_functions.isScrollingUp
import java.time.DayOfWeek
import java.time.format.TextStyle
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * Screen entry point. activityCategory picks the starting tab (0 Up Next, 1 Mandatory, 2
 * Discretionary) and defaults to Up Next. viewModel defaults to the Hilt-provided instance.
 * onSnackbarEvent receives the message, an optional action label, a duration and two callbacks,
 * and this screen always passes no label, a short duration and empty callbacks.
 */
@Composable
fun HomeActivityScreen(
    activityCategory: Int = 0,
    viewModel: HomeActivityViewModel = hiltViewModel(),
    onNavigate: (screen: String) -> Unit,
    onBackArrowPressed: () -> Unit,
    onSnackbarEvent: (
        message: String,
        actionLabel: String?,
        duration: SnackbarDuration,
        onActionPerformed: () -> Unit,
        onDismissed: () -> Unit
    ) -> Unit
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED. Every
    // read of .value below subscribes the reading scope to later emissions, so any new UI state
    // recomposes the parts that read it.
    val homeActivityUiState = viewModel.homeActivityUiState.collectAsStateWithLifecycle()
    // Keyed on Unit, so this runs once when the screen enters composition and not on each
    // recomposition. It reloads the day already held in state and fetches the admin and recent
    // lists used by the add-task sheet.
    LaunchedEffect(key1 = Unit) {
        viewModel.onDaySelected(homeActivityUiState.value.selectedDay.value)
        viewModel.getRecentAndAdminActivity()
    }
    // The scope is bound to this composition, so sheet animations launched from click handlers are
    // cancelled if the screen leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // With skipHalfExpanded set, the sheet moves only between Hidden and Expanded. It starts
    // hidden and is opened from row content, which receives this state object.
    val completeTaskModalSheetState =
        rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            confirmValueChange = CompleteTaskSheetNotHalfExpanded,
            skipHalfExpanded = true,
        )
    // Same settings as the completion sheet. The floating add button is the only place in this
    // screen that opens it.
    val addTaskModalSheetState =
        rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            confirmValueChange = AddTaskSheetNotHalfExpanded,
            skipHalfExpanded = true,
        )

    // rememberSaveable keeps edit mode across configuration changes such as rotation. The plain
    // remember holders below (currentItem, dialog flag, delete id) start over instead.
    val isEditMode = rememberSaveable { mutableStateOf(false) }
    val lazyListState: LazyListState = rememberLazyListState()
    // Holds the activity shown in the completion sheet. If the sheet opens while this is still
    // null, the sheet shows "ERROR" instead.
    val currentItem: MutableState<ActivityItem?> = remember { mutableStateOf(null) }

    // Relaunches whenever snackBarMessage becomes a different value, and does nothing while it is
    // null. Because the key is the message itself, setting the same text again with no change in
    // between would not relaunch. messageDisplayed is called right after the message is handed
    // out.
    LaunchedEffect(key1 = homeActivityUiState.value.snackBarMessage){
        homeActivityUiState.value.snackBarMessage?.let {
            onSnackbarEvent(
                it,
                null,
                SnackbarDuration.Short,
                {},
                {}
            )
            viewModel.messageDisplayed()
        }
    }

    // A Box lets the floating add button be aligned at BottomCenter on top of the scrolling
    // column.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = AppTheme.dimens.horizontalContainerPadding),
    ) {

        Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {

            //Back arrow
            Box(
                modifier = Modifier
                    .fillMaxWidth()
            ) {
                Icon(
                    imageVector = Icons.Default.KeyboardArrowLeft,
                    contentDescription = "Arrow Back",
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .clickable(onClick = onBackArrowPressed),
                    tint = backIconColorGrey
                )
            }
            //day chip group
            val selectedDay = homeActivityUiState.value.selectedDay.value
            // Ids are the java.time day numbers, Monday 1 through Sunday 7, and the labels are
            // narrow US names. Tuesday and Thursday both read "T" and Saturday and Sunday both
            // read "S", so the chips are told apart only by id.
            val dayOfWeeks = listOf(
                ChipItem(
                    id = DayOfWeek.MONDAY.value,
                    string = DayOfWeek.MONDAY.getDisplayName(TextStyle.NARROW, Locale.US)
                ),
                ChipItem(
                    id = DayOfWeek.TUESDAY.value,
                    string = DayOfWeek.TUESDAY.getDisplayName(TextStyle.NARROW, Locale.US)
                ),
                ChipItem(
                    id = DayOfWeek.WEDNESDAY.value,
                    string = DayOfWeek.WEDNESDAY.getDisplayName(TextStyle.NARROW, Locale.US)
                ),
                ChipItem(
                    id = DayOfWeek.THURSDAY.value,
                    string = DayOfWeek.THURSDAY.getDisplayName(TextStyle.NARROW, Locale.US)
                ),
                ChipItem(
                    id = DayOfWeek.FRIDAY.value,
                    string = DayOfWeek.FRIDAY.getDisplayName(TextStyle.NARROW, Locale.US)
                ),
                ChipItem(
                    id = DayOfWeek.SATURDAY.value,
                    string = DayOfWeek.SATURDAY.getDisplayName(TextStyle.NARROW, Locale.US)
                ),
                ChipItem(
                    id = DayOfWeek.SUNDAY.value,
                    string = DayOfWeek.SUNDAY.getDisplayName(TextStyle.NARROW, Locale.US)
                )
            )
            // The highlighted chip is the day id read from state, not a local selection. A tap
            // sends the chip's id (1–7) to onDaySelected, and the highlight moves only when the
            // state flow emits the new day.
            CategoryChipGroup(
                modifier = Modifier
                    .fillMaxWidth(),
                categoryList = dayOfWeeks,
                unselectedBackgroundColor = Color.Transparent,
                contentSpacing = Arrangement.SpaceEvenly,
                onCategorySelected = {
                    viewModel.onDaySelected(it)
                },
                selectedCategory = selectedDay
            )
            
            Spacer(modifier = Modifier.height(AppTheme.dimens.medium))

            //Activities and progression circle
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = "Today's Activities",
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.h4
                    )
                    // These ids 0, 1 and 2 must match the branches of the when in the activity
                    // list below, which uses the same selectedCategory to choose which list to
                    // show.
                    val selectedCategory = homeActivityUiState.value.selectedCategory
                    //category list "Up Next" "Mandatory" "Discretionary"
                    val categoryItems = listOf(
                        ChipItem(0, "Up Next"),
                        ChipItem(1, "Mandatory"),
                        ChipItem(2, "Discretionary")
                    )
                    //category chip group
                    CategoryChipGroup(
                        categoryList = categoryItems,
                        fontSize = MaterialTheme.typography.caption.fontSize,
                        contentSpacing = Arrangement.spacedBy(3.dp),
                        onCategorySelected = {
                            viewModel.onCategorySelected(it)
                        },
                        selectedCategory = selectedCategory
                    )
                }

                //select the category passed in
                LaunchedEffect(key1 = activityCategory) {
                    // Runs on first composition and again whenever the caller passes a different
                    // activityCategory, so a navigation argument can open a given tab. A later
                    // chip tap is not undone by recomposition, because the key has not changed.
                    viewModel.onCategorySelected(activityCategory)
                }

                //progression circle
                val size = AppTheme.dimens.large * 5
                // Switch functionality
                val todayScore = homeActivityUiState.value.todayScore
                val todayTotalScore = homeActivityUiState.value.todayTotalScore

                // 0 is only a starting value; every branch of the when below assigns a drawable
                // id.
                var facePainter = 0
                // The ranges share their end points and when takes the first match, so a boundary
                // ratio gets the lower face: 0.1 gives the nauseated face and 0.2 the bandaged
                // one. For example, a score of 3 out of 8 gives 0.375, which falls in 0.3..0.4 and
                // shows the slightly smiling face. A total of 0 makes the Double division give NaN
                // or Infinity. A negative ratio or one above 1 likewise matches no range, so each
                // of these falls to the else branch.
                when (val ratio = todayScore.toDouble() / todayTotalScore) {
                    in 0.0..0.1 -> {
                        facePainter = R.drawable.ic_nauseated_face
                    }
                    in 0.1..0.2 -> {
                        facePainter = R.drawable.ic_bandaged_face
                    }
                    in 0.2..0.3 -> {
                        facePainter = R.drawable.ic_slant_mouth_face
                    }
                    in 0.3..0.4 -> {
                        facePainter = R.drawable.ic_slightly_smiling_face
                    }
                    in 0.4..0.5 -> {
                        facePainter = R.drawable.ic_small_smile_blush_face
                    }
                    in 0.5..0.6 -> {
                        facePainter = R.drawable.ic_big_smile_blush_face
                    }
                    in 0.6..0.7 -> {
                        facePainter = R.drawable.ic_emoji_laugh
                    }
                    in 0.7..0.8 -> {
                        facePainter = R.drawable.ic_sun_glasses_face
                    }
                    in 0.8..0.9 -> {
                        facePainter = R.drawable.ic_emoji_star_eyes
                    }
                    in 0.9..1.0 -> {
                        facePainter = R.drawable.ic_partying_face
                    }

                    1.0 -> {
                        facePainter = R.drawable.ic_partying_face
                    }
                    else -> {
                        facePainter = R.drawable.ic_nauseated_face
                    }

                }
                // The ring is given the raw score and total rather than the ratio. Its canvas is
                // five times the large dimension.
                ProgressionCircleWithIcon(
                    canvasSize = size,
                    indicatorValue = todayScore,
                    maxIndicatorValue = todayTotalScore,
                    icon = facePainter
                )
            }

            //edit and close icons
            Row(
                modifier = Modifier
                    .align(Alignment.End)
                    .clickable(
                        onClick = {
                            isEditMode.value = !isEditMode.value
                        }
                    )
                    .padding(end = 4.dp),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The close icon shows in edit mode and the edit icon otherwise. The whole Row is
                // the click target, so tapping the label also toggles the mode.
                val painterId = if (isEditMode.value) {
                    R.drawable.ic_close
                } else {
                    R.drawable.ic_edit
                }
                Icon(
                    painter = painterResource(id = painterId),
                    contentDescription = null,
                    modifier =
                    Modifier
                        .size(24.dp)
                        .padding(end = AppTheme.dimens.small),
                    tint = backIconColorGrey
                )

                // The editLabel content is composed only outside edit mode and animates out when
                // editing starts.
                AnimatedVisibility(
                    visible = !isEditMode.value,
                    content = ComposableSingletonsHomeActivityScreen.editLabel
                )
            }
            // The hint shows only in edit mode, where tapping an activity opens its edit screen.
            AnimatedVisibility(
                visible = isEditMode.value,
                content = ComposableSingletonsHomeActivityScreen.editHint
            )

            Spacer(modifier = Modifier.height(AppTheme.dimens.medium))

            // State to control the visibility of the confirmation dialog
            val isDialogVisible = remember {
                mutableStateOf(false)
            }
            // -1 means no item is picked yet. The swipe callback replaces it with the row's
            // weekly_activity_id before the dialog can be shown.
            val weeklyActicityDeleteId = remember {
                mutableIntStateOf(-1)
            }
            // The dialog is composed only while visible. Dismissing, "NO" and "YES" all hide it,
            // and only "YES" deletes.
            if (isDialogVisible.value) {
                // The delete and dismiss actions receive the state holders themselves rather than
                // their current values, so they see the id and visibility as they are when the
                // button is pressed.
                AlertDialog(
                    onDismissRequest = {
                        isDialogVisible.value = false
                    },
                    confirmButton = {
                        Button(
                            onClick = DeleteConfirmAction(viewModel, weeklyActicityDeleteId, isDialogVisible),
                            elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
                            colors = ButtonDefaults.buttonColors(backgroundColor = Color.Transparent),
                            content = ComposableSingletonsHomeActivityScreen.yesButtonText
                        )
                    },
                    dismissButton = {
                        Button(
                            onClick = DismissDialogAction(isDialogVisible),
                            elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
                            colors = ButtonDefaults.buttonColors(backgroundColor = Color.Transparent),
                            content = ComposableSingletonsHomeActivityScreen.noButtonText
                        )
                    },
                    title = ComposableSingletonsHomeActivityScreen.deleteDialogTitle,
                    text = ComposableSingletonsHomeActivityScreen.deleteDialogText
                )
            }
            //Up Next, Mandatory, Discretionary activities
            LazyColumn(
                modifier = Modifier,
                state = lazyListState,
                contentPadding = PaddingValues(vertical = 4.dp),
                reverseLayout = false,
                verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.large),
            ) {
                // Each list drops the entry equal to deletedItem, compared with equals, so a row
                // vanishes as soon as the state names it. Up Next also keeps only activities whose
                // hours_spent is exactly the string "00:00". An activity with "00:30" logged, or a
                // value written in another format, is left out of that tab.
                val items = when (homeActivityUiState.value.selectedCategory) {
                    0 -> homeActivityUiState.value.upNextActivities.filter { it != homeActivityUiState.value.deletedItem }
                        .filter{ it.hours_spent == "00:00" }
                    1 -> homeActivityUiState.value.mandatoryActivities.filter { it != homeActivityUiState.value.deletedItem }
                    2 -> homeActivityUiState.value.discretionaryActivities.filter { it != homeActivityUiState.value.deletedItem }
                    else -> {
                        // Any category id other than 0, 1 or 2 shows an empty list.
                        listOf()
                    }
                }
                // Keys are task_id, so the ids must be unique within the shown list;
                // LazyColumn rejects a repeated key. Each row is a swipeable task card.
                itemsIndexed(
                    items = items,
                    key = { _, item ->
                        item.task_id
                    }
                ) { itemIndex, _ ->
                    ActivityItemsIndexedContent(
                        items = items,
                        weeklyActicityDeleteId = weeklyActicityDeleteId,
                        isDialogVisible = isDialogVisible,
                        onNavigate = onNavigate,
                        coroutineScope = coroutineScope,
                        isEditMode = isEditMode,
                        homeActivityUiState = homeActivityUiState,
                        completeTaskModalSheetState = completeTaskModalSheetState,
                        currentItem = currentItem
                    ).invoke(this, itemIndex)
                }
            }
        }

        // Read on every recomposition of the Box. The add button is composed only while
        // isScrollingUp reports true for the list's state. It fades and expands vertically on the
        // way in, and fades and shrinks on the way out.
        val isUserScrollingUp = lazyListState.isScrollingUp()
        val enterTransition = fadeIn() + expandVertically()
        val exitTransition = fadeOut() + shrinkVertically()
        AnimatedVisibility(
            visible = isUserScrollingUp,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = 10.dp),
            enter = enterTransition,
            exit = exitTransition,
            content = {
                FloatingActionButton(
                    onClick = {
                        coroutineScope.launch {
                            // show() is a suspending call that runs the opening animation, so the
                            // click handler must start it in a coroutine from the remembered
                            // scope.
                            addTaskModalSheetState.show()
                        }
                    },
                    backgroundColor = homeProgressBarColor
                ) {
                    Icon(
                        imageVector = Icons.Default.Add,
                        contentDescription = "Add Activity Icon",
                        tint = Color.White
                    )
                }
            }
        )
    }

    // The sheet's main content lambda is empty, so this layout only hosts the completion sheet
    // driven by completeTaskModalSheetState. The sheet's content is chosen from currentItem at
    // each recomposition.
    ModalBottomSheetLayout(
        sheetState = completeTaskModalSheetState,
        sheetShape = RoundedCornerShape(topStartPercent = 10, topEndPercent = 10),
        sheetContent = {
            currentItem.value?.let {
                // CompleteTaskAction receives the view model, the scope and this sheet's state,
                // and becomes the callback ModalSheetContent calls when the activity is completed.
                ModalSheetContent(
                    item = it,
                    onActivityCompleted = CompleteTaskAction(viewModel, coroutineScope, completeTaskModalSheetState)
                )
            }?: run {
                // Reached only when the sheet is composed while no activity has been picked.
                Text(
                    text = "ERROR",
                    style = MaterialTheme.typography.h3
                )
            }
        },
    ){

    }

    // The add-task sheet has an admin-activities list with a button for creating an activity from
    // scratch, then a recent-activities list. Both lists come from state filled by
    // getRecentAndAdminActivity on first composition.
    ModalBottomSheetLayout(
        sheetState = addTaskModalSheetState,
        sheetShape = RoundedCornerShape(topStartPercent = 10, topEndPercent = 10),
        sheetContent = {
                Column(
                    modifier = Modifier.padding(
                        horizontal = AppTheme.dimens.horizontalContainerPadding,
                        vertical = AppTheme.dimens.large * 2
                    ),
                    horizontalAlignment = Alignment.Start
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            text = "Admin Activities",
                            style = MaterialTheme.typography.subtitle2,
                        )

                        // This leads to the add form to create an own activity, instead of picking
                        // an admin one.
                        Button(
                            onClick = AddTaskNavigateAction(onNavigate),
                            elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp, 0.dp, 0.dp),
                            shape = RoundedCornerShape(25),
                            colors = ButtonDefaults.buttonColors(
                                backgroundColor = signUpColor,
                                contentColor = Color.White
                            ),
                            content = ComposableSingletonsHomeActivityScreen.addActivityButtonContent
                        )
                    }

                    LazyColumn(
                        contentPadding = PaddingValues(vertical = 4.dp),
                        reverseLayout = false,
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        // Despite its name, item holds the whole adminActivity list, not one
                        // activity. Each row's content picks its entry by itemIndex, and the row
                        // count is the same list's size.
                        val item = homeActivityUiState.value.adminActivity
                        // contentType returns the index, so every row gets its own content type
                        // and no row shares a type with another. A tap opens the add form
                        // prefilled with the activity.
                        items(
                            count = homeActivityUiState.value.adminActivity.size,
                            contentType = {
                                it
                            }
                        ) { itemIndex ->
                            AdminActivityItemContent(item, onNavigate, homeActivityUiState).invoke(this, itemIndex)
                        }
                    }

                    Spacer(modifier = Modifier.height(8.dp))

                    Column(
                        horizontalAlignment = Alignment.Start,
                    ) {
                        Text(
                            text = "Recent Activities",
                            style = MaterialTheme.typography.subtitle2,
                        )
                        Spacer(modifier = Modifier.height(6.dp))
                        LazyColumn(
                            contentPadding = PaddingValues(vertical = 4.dp),
                            reverseLayout = false,
                            verticalArrangement = Arrangement.spacedBy(8.dp),
                        ) {
                            // As with the admin list, item is the entire recentActivity list. The
                            // index-based contentType again gives each row its own type, and rows
                            // are indexed into this list by RecentItemContent.
                            val item = homeActivityUiState.value.recentActivity
                            items(
                                count = homeActivityUiState.value.recentActivity.size,
                                contentType = {
                                    it
                                }
                            ) { itemIndex ->
                                RecentItemContent(item, onNavigate, homeActivityUiState).invoke(this, itemIndex)
                            }
                        }
                    }
                }
        },
    ){

    }
}

/**
 * Supplies no-op callbacks only. activityCategory and viewModel keep their defaults, so the screen
 * starts on Up Next and asks hiltViewModel() for its view model.
 */
@ExperimentalFoundationApi
@Composable
@Preview(device = Devices.PIXEL_4)
fun HomeActivityScreenPreview() {
    HomeActivityScreen(
        onNavigate = {},
        onBackArrowPressed = {},
        onSnackbarEvent = { message: String,
                            actionLabel: String?,
                            duration: SnackbarDuration,
                            onActionPerformed: () -> Unit,
                            onDismissed: () -> Unit ->
        }
    )
}
