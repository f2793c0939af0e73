/*
 * Renders one scrollable form that both creates a new activity and edits an existing one, backed
 * by AddOrEditTaskViewModel. Navigation arguments reach the view model as AddOrEditTaskUiEvent
 * values sent from LaunchedEffect blocks. Each user edit (name, category, day, weekly repeat,
 * start and end time, icon) is also sent as an event, and the form reads its displayed values back
 * from addOrEditTaskUiState. The view model reports results through that state: shouldNavigateUp
 * fires the back callback, snackbarMessage is forwarded to the host and then acknowledged, and
 * loading disables the submit button. The icon choice is split between a locally saved path used
 * for display and the view model's iconId, and a full-screen picker is overlaid when requested.
 */
package com.fensalio.happinesscalculator.ui.add_or_edit_task_screen

import android.app.TimePickerDialog
import android.util.Log
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.clickable
import androidx.compose.foundation.verticalScroll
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.ExtendedFloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.rounded.Info
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.fensalio.happinesscalculator.domain.model.add_or_edit_task.AddOrEditTaskUiEvent
import com.fensalio.happinesscalculator.ui.add_or_edit_task_screen.components.IconSelector
import com.fensalio.happinesscalculator.ui.components.chipGroup.CategoryChipGroup
import com.fensalio.happinesscalculator.ui.components.chipGroup.ChipItem
import com.fensalio.happinesscalculator.ui.select_icon_screen.SelectIconScreen
import com.fensalio.happinesscalculator.ui.theme.AppTheme
import com.fensalio.happinesscalculator.ui.theme.backIconColorGrey
import com.fensalio.happinesscalculator.ui.theme.editTaskRedChipColor
import com.fensalio.happinesscalculator.ui.theme.homeProgressBarColor
import com.fensalio.happinesscalculator.ui.theme.textColorGrey
import com.fensalio.happinesscalculator.utils.extension_functions.undoPadding
import java.time.DayOfWeek
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.time.format.TextStyle
import java.util.Calendar
import java.util.Locale

/**
 * isEditScreen changes the titles and button label and hides the day, repeat and time inputs. The
 * prefill arguments reach the view model only through the taskId effect below. onSnackbarEvent
 * takes a message, a nullable second string, a duration and two callbacks, and every call here
 * passes (message, null, Short, {}, {}).
 */
@Composable
fun AddOrEditTaskScreen(
    viewModel: AddOrEditTaskViewModel = hiltViewModel(),
    isEditScreen: Boolean,
    taskId: Int?,
    weeklyActivityId:Int?,
    iconId:Int,
    taskName:String,
    taskCategory: Int,
    passedDay: Int,
    startTime:String,
    endTime:String,
    occurance_type:String,
    onBackArrowPressed: () -> Unit,
    onSnackbarEvent: (String, String?, SnackbarDuration, () -> Unit, () -> Unit) -> Unit,
   ) {
    // Both flows are collected with lifecycle awareness, so each emission from the view model
    // recomposes the screen while it is at least STARTED.
    val addOrEditTaskUiState by viewModel.addOrEditTaskUiState.collectAsStateWithLifecycle()
    val iconUiState by viewModel.iconUiState.collectAsStateWithLifecycle()

    // rememberSaveable keeps the overlay flag and the chosen icon path across configuration
    // changes, so an open icon picker stays open after rotation.
    var shouldShowIconSelectionScreen by rememberSaveable { mutableStateOf(false) }
    // Starts as an empty string, not null. It becomes null when iconId is positive but the loaded
    // list holds no icon with that id, because find returns null.
    var  selectedIconUrl by rememberSaveable { mutableStateOf<String?>("") }
    // Keyed on the icon list, so it runs again on each new list and does nothing while the list is
    // empty. Example: iconId = 7 with an icon of id 7 in the list shows that icon's path and sends
    // id 7. iconId = 0 falls back to the first icon's path and id as the default. A later,
    // different list resets the selection to these values again.
    LaunchedEffect(key1 = iconUiState.iconList){
        if (iconUiState.iconList.isNotEmpty()){
            selectedIconUrl = if (iconId > 0){
                iconUiState.iconList.find { it.id == iconId }?.path
            } else{
                iconUiState.iconList[0].path
            }
            // The id sent uses the same rule as the path above, so the view model's iconId matches
            // the icon shown. When iconId is positive it is sent even if no icon matched it.
            viewModel.onEvent(
                AddOrEditTaskUiEvent.OnIconEntered(if (iconId > 0) iconId else iconUiState.iconList[0].id)
            )

        }
    }
     // Runs whenever the flag changes. Reusing the back callback means leaving the screen after a
     // save goes through the caller's own back handling.
     LaunchedEffect(key1 = addOrEditTaskUiState.shouldNavigateUp) {
        if (addOrEditTaskUiState.shouldNavigateUp) onBackArrowPressed.invoke()
    }
    // Keyed on taskId, so the prefill runs once per id and not on every recomposition. A
    // non-negative id is the edit path: the id and every passed field are pushed. A null id with a
    // non-empty taskName prefills a new task. A negative id pushes nothing. occurance_type.toInt()
    // throws NumberFormatException if the string is not an integer.
    LaunchedEffect(key1 = taskId) {
        if (taskId != null && taskId >= 0) {
            // The task id is sent first, then the weekly activity id if present, then the field
            // values in this order.
            viewModel.onEvent(AddOrEditTaskUiEvent.OnTaskIdPassed(taskId))
            // The weekly activity id is forwarded only when one was passed. A null value leaves
            // whatever the view model already holds.
            if (weeklyActivityId != null) {
                Log.d("EDIT_TAG", "AddOrEditTaskScreen: $taskId $weeklyActivityId")
                viewModel.onEvent(AddOrEditTaskUiEvent.OnWeeklyActivityPassed(weeklyActivityId))
            }
            viewModel.onEvent(AddOrEditTaskUiEvent.OnTaskNameEntered(taskName))
            viewModel.onEvent(AddOrEditTaskUiEvent.OnTaskCategoryEntered(taskCategory))
            viewModel.onEvent(AddOrEditTaskUiEvent.OnDayEntered(passedDay))
            viewModel.onEvent(AddOrEditTaskUiEvent.OnStartTimeEntered(startTime))
            viewModel.onEvent(AddOrEditTaskUiEvent.OnEndTimeEntered(endTime))
            viewModel.onEvent(AddOrEditTaskUiEvent.OnOccurrenceEntered(occurance_type.toInt()))
        }
        // The new-task prefill sends no id and no day, unlike the edit branch, so passedDay is not
        // applied here.
        if(taskId == null){
            if (taskName.isNotEmpty()){
                viewModel.onEvent(AddOrEditTaskUiEvent.OnTaskNameEntered(taskName))
                viewModel.onEvent(AddOrEditTaskUiEvent.OnTaskCategoryEntered(taskCategory))
                viewModel.onEvent(AddOrEditTaskUiEvent.OnStartTimeEntered(startTime))
                viewModel.onEvent(AddOrEditTaskUiEvent.OnEndTimeEntered(endTime))
                viewModel.onEvent(AddOrEditTaskUiEvent.OnOccurrenceEntered(occurance_type.toInt()))
            }
        }

    }
    // Keyed on the message text. A null or blank message is skipped. A real one is forwarded once
    // as a short snackbar with no-op callbacks, then reported as shown through onMessageDisplayed.
    LaunchedEffect(key1 = addOrEditTaskUiState.snackbarMessage) {
        val message = addOrEditTaskUiState.snackbarMessage
        if (!message.isNullOrBlank()) {

            onSnackbarEvent(
                message,
                null,
                SnackbarDuration.Short,
                {},
                {}
            )
           viewModel.onMessageDisplayed()
        }
    }
    // The Box layers three things: the scrolling form, a back arrow pinned to the top start, and
    // the icon picker overlay. The overlay is declared last, so it is drawn over the other two.
    Box(modifier = Modifier.padding(top = 8.dp)) {

        // The horizontal padding comes after verticalScroll, so it pads the scrolled content
        // rather than the scroll container.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())

                .padding(horizontal = AppTheme.dimens.horizontalContainerPadding)
            ,


            ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The heading and subheading are the only header texts that depend on
                // isEditScreen.
                Text(
                    text = if (isEditScreen) "Edit Activity" else "Add Activity",
                    color = textColorGrey, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.h2
                )
                Text(
                    text = if (isEditScreen) "Enter the following to edit your Activity" else "Enter the following and create a new Activity!",
                    color = textColorGrey, style = MaterialTheme.typography.body1
                )
                Spacer(modifier = Modifier.height(AppTheme.dimens.large))
                // An empty string with the h6 style still takes up one line of text height, so it
                // adds vertical space between the spacers.
                Text(
                    text = "",
                    color = textColorGrey,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.h6
                )
                Spacer(modifier = Modifier.height(AppTheme.dimens.medium))
                // The selector only shows selectedIconUrl and opens the overlay. The icon itself
                // changes in the overlay's onDoneCallback.
                IconSelector(
                    iconUrl = selectedIconUrl,
                    changeIconCallback = { shouldShowIconSelectionScreen = true })
                // The value comes from UI state, so each keystroke makes a round trip through the
                // view model. The field changes only when the view model updates taskName.
                OutlinedTextField(colors = TextFieldDefaults.outlinedTextFieldColors(
                    unfocusedBorderColor = Color.Transparent,
                    focusedBorderColor = Color.Transparent,
                    cursorColor = homeProgressBarColor
                ),
                    value = addOrEditTaskUiState.taskName,
                    onValueChange = {
                        if (!it.contains('/')) {
                            viewModel.onEvent(AddOrEditTaskUiEvent.OnTaskNameEntered(it))
                        } else {
                            onSnackbarEvent(
                                "Illegal character '/'",
                                null,
                                SnackbarDuration.Short,
                                {},
                                {}
                            )
                        }
                    },
                    modifier = Modifier.fillMaxWidth(),
                    textStyle = LocalTextStyle.current.copy(
                        textAlign = TextAlign.Center,
                        fontSize = MaterialTheme.typography.h6.fontSize,
                        fontWeight = FontWeight.Bold,
                        color = textColorGrey
                    ),
                    placeholder = { Text(text = "Task Name") },
                    singleLine = true,
                )
                // The divider sits under the name field and spans 70% of the width.
                Divider(
                    modifier = Modifier
                        .padding(bottom = 8.dp)
                        .fillMaxWidth(0.7f)
                        .height(2.dp)
                )
                Spacer(modifier = Modifier.height(AppTheme.dimens.large))
            }

            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.Start
            ) {
                // This uses remember, not rememberSaveable, so an open info dialog closes on a
                // configuration change. The two local functions only toggle the flag.
                var showDialog by remember { mutableStateOf(false) }
                fun openDialog() {
                    showDialog = true
                }
                fun closeDialog() {
                    showDialog = false
                }
                if(showDialog){
                    // dismissOnClickOutside is false, so a tap outside does not close the dialog.
                    // The OK button or onDismissRequest (for example back) clears showDialog.
                    AlertDialog(
                        onDismissRequest = { closeDialog() },
                        buttons = {
                            TextButton(
                                onClick = { closeDialog() },
                                modifier = Modifier
                                    .padding(8.dp)
                                    .fillMaxWidth()
                                    .height(48.dp),
                                contentPadding = PaddingValues(8.dp)
                            ) {
                                Text(text = "OK")
                            }
                        },
                        title = {
                            Text(text = "Existing Activity")
                        },
                        text = {
                            Text(
                                text = "Your activity name is same as that of a heroic activity",
                                overflow = TextOverflow.Ellipsis,
                            )
                        },
                        properties = DialogProperties(
                            dismissOnClickOutside = false
                        )
                    )

                }
                // The info icon appears only when adding. Inside this start-aligned Column it is
                // pushed to the end edge.
                if (!isEditScreen) {
                    Icon(// infoIcon
                        imageVector = Icons.Rounded.Info,
                        contentDescription = null,
                        modifier = Modifier
                            .size(32.dp)
                            .align(Alignment.End)
                            .clickable {
                                openDialog()
                            },
                    )
                }


                Text(
                    text = "Select Category",
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.h6
                )
                Spacer(modifier = Modifier.height(AppTheme.dimens.medium))
                // The category chips use ids 1 and 2. The list is rebuilt on each recomposition of
                // this column.
                val list = listOf(
                    ChipItem(1, "Mandatory"),
                    ChipItem(2, "Discretionary")
                )


                // A reported id of 0 is replaced by the taskCategory argument, so 0 is sent from
                // here only if taskCategory itself is 0. The selected chip follows the state's
                // taskCategory, not a local value.
                CategoryChipGroup(
                    categoryList = list,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.SemiBold,
                    selectedColor = editTaskRedChipColor,
                    contentSpacing = Arrangement.spacedBy(AppTheme.dimens.medium),
                    onCategorySelected = {
                                     viewModel.onEvent(AddOrEditTaskUiEvent.OnTaskCategoryEntered(
                                         if (it != 0)
                                            it else taskCategory
                                     ))
                    },
                    selectedCategory = addOrEditTaskUiState.taskCategory
                )
                // Day, repeat and time inputs appear only when adding. The edit screen keeps the
                // values the taskId effect pushed from the arguments.
                if (!isEditScreen) {
                    Text(
                        text = "Select Day", fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.h6
                    )

                    // The ids are ISO DayOfWeek values, 1 for Monday to 7 for Sunday. The labels
                    // are fixed to US short names such as "Mon", whatever the device locale.
                    val listItems = listOf(
                        ChipItem(
                            DayOfWeek.MONDAY.value,
                            DayOfWeek.MONDAY.getDisplayName(TextStyle.SHORT, Locale.US)
                        ),
                        ChipItem(
                            DayOfWeek.TUESDAY.value,
                            DayOfWeek.TUESDAY.getDisplayName(TextStyle.SHORT, Locale.US)
                        ),
                        ChipItem(
                            DayOfWeek.WEDNESDAY.value,
                            DayOfWeek.WEDNESDAY.getDisplayName(TextStyle.SHORT, Locale.US)
                        ),
                        ChipItem(
                            DayOfWeek.THURSDAY.value,
                            DayOfWeek.THURSDAY.getDisplayName(TextStyle.SHORT, Locale.US)
                        ),
                        ChipItem(
                            DayOfWeek.FRIDAY.value,
                            DayOfWeek.FRIDAY.getDisplayName(TextStyle.SHORT, Locale.US)
                        ),
                        ChipItem(
                            DayOfWeek.SATURDAY.value,
                            DayOfWeek.SATURDAY.getDisplayName(TextStyle.SHORT, Locale.US)
                        ),
                        ChipItem(
                            DayOfWeek.SUNDAY.value,
                            DayOfWeek.SUNDAY.getDisplayName(TextStyle.SHORT, Locale.US)
                        )
                    )

                    // undoPadding receives the same horizontal padding the outer Column applies,
                    // and contentPadding is set to twice that value. A reported 0 falls back to
                    // passedDay, just as the category group falls back to taskCategory.
                    CategoryChipGroup(
                        modifier = Modifier.undoPadding(AppTheme.dimens.horizontalContainerPadding),
                        categoryList = listItems,
                        fontSize = MaterialTheme.typography.caption.fontSize,
                        fontWeight = FontWeight.SemiBold,
                        contentPadding = PaddingValues(horizontal = AppTheme.dimens.horizontalContainerPadding * 2),
                        onCategorySelected = {
                            viewModel.onEvent(AddOrEditTaskUiEvent.OnDayEntered(
                                if(it != 0) it else passedDay
                            ))
                        },
                        selectedCategory = addOrEditTaskUiState.day
                    )
                    Spacer(modifier = Modifier.height(AppTheme.dimens.small))
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = "Reoccurs weekly?", fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.h6
                        )
                        Row(
                            modifier = Modifier.padding(horizontal = 8.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(text = "N")
                            // The switch is on for any non-zero occurrence_type but sends only 1
                            // or 0. Example: a prefilled 2 shows as on, and switching it off and
                            // on again stores 1.
                            Switch(
                                checked = addOrEditTaskUiState.occurrence_type != 0,
                                onCheckedChange = {
                                    if (it) {
                                        viewModel.onEvent(AddOrEditTaskUiEvent.OnOccurrenceEntered(1))
                                    } else {
                                        viewModel.onEvent(AddOrEditTaskUiEvent.OnOccurrenceEntered(0))
                                    }
                                },
                                colors = SwitchDefaults.colors(
                                    checkedThumbColor = editTaskRedChipColor,
                                    checkedTrackColor = editTaskRedChipColor.copy(alpha = 0.5f)
                                )
                            )
                            Text(text = "Y")
                        }
                    }
                    Spacer(
                        modifier = Modifier.height(AppTheme.dimens.smallMedium),
                    )
                    Text(
                        text = "Select Time", fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.h6
                    )
                    Spacer(modifier = Modifier.height(AppTheme.dimens.large))


                    // The start button and end button share the row equally. The "To" label
                    // between them is narrower.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        val context = LocalContext.current
                        // The calendar is read on each recomposition of this row. Both pickers
                        // therefore open at the current hour and minute, not at the stored times.
                        val calendar = Calendar.getInstance()
                        val hour = calendar.get(Calendar.HOUR_OF_DAY)
                        val minute = calendar.get(Calendar.MINUTE)

                        // Remembering the selected time text
                        var selectedStartTime by remember { mutableStateOf("") }
                        // These local strings are written by the picker callbacks. The buttons
                        // display the view model's startTime and endTime instead.
                        var selectedEndTime by remember { mutableStateOf("") }
                        // Time picker dialog
                        val startTimePicker =
                            TimePickerDialog(
                                context,
                                { _, startHour: Int, startMinute: Int ->
                                    selectedStartTime = "%02d:%02d".format(startHour, startMinute)
                                    Log.d("TIMERTAG", "AddOrEditTaskScreen: $selectedStartTime")
                                    viewModel.onEvent(AddOrEditTaskUiEvent.OnStartTimeEntered(selectedStartTime))

                                },
                                hour,
                                minute,
                                false
                            )
                        val endTimePicker =
                            TimePickerDialog(
                                context,
                                { _, endHour: Int, endMinute: Int ->
                                    selectedEndTime = "%02d:%02d".format(endHour, endMinute)
                                    // The end time goes through the same formatting as the start
                                    // time. Nothing here checks it against the start time.
                                    viewModel.onEvent(AddOrEditTaskUiEvent.OnEndTimeEntered(selectedEndTime))

                                },
                                hour,
                                minute,
                                false
                            )

                        // The button shows a placeholder while startTime is null. For a stored
                        // value such as "21:05", which has no format specifiers, String.format
                        // returns the string unchanged and ignores the formatter argument, so the
                        // stored text appears as is.
                        ExtendedFloatingActionButton(
                            text = {
                                val startTime = addOrEditTaskUiState.startTime
                                val formattedStartTime = if (startTime != null) {
                                    val formatter = DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT)
                                     String.format(startTime, formatter)
                                } else {
                                    "Start time"
                                }
                                Text(text = formattedStartTime)

                            },
                            onClick = { startTimePicker.show() },
                            modifier = Modifier.weight(1f),
                            backgroundColor = Color.White
                        )
                        // The label's weight of 0.35 against 1 for each button gives it 0.35 /
                        // 2.35, or about 15% of the row width.
                        Text(
                            text = "To",
                            modifier = Modifier.weight(0.35f),
                            color = Color.Black.copy(alpha = 0.5f),
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.subtitle1
                        )
                        // The end button mirrors the start button: placeholder while null,
                        // otherwise the stored string passed through String.format.
                        ExtendedFloatingActionButton(
                            text = {
                                val endTime = addOrEditTaskUiState.endTime
                                val formattedEndTime = if (endTime != null) {
                                    val formatter = DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT)
                                     String.format(endTime,formatter)
                                } else {
                                    "End time"
                                }
                                Text(text = formattedEndTime, fontWeight = FontWeight.Normal)
                            },
                            onClick = { endTimePicker.show() },
                            modifier = Modifier.weight(1f),
                            backgroundColor = Color.White
                        )
                    }
                    Spacer(modifier = Modifier.height(AppTheme.dimens.small))
                    // This hint only informs the user. No duration check happens in this
                    // composable.
                    Text(
                        "Please add the activity of at least 15 minutes",
                        fontWeight = FontWeight.Normal, style = MaterialTheme.typography.subtitle2
                    )
                }
            }
            // The spacer is five times the large dimension, which separates the form from the
            // submit button.
            Spacer(modifier = Modifier.height(AppTheme.dimens.large * 5))
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // OnButtonPressed carries isEditScreen, so the view model receives the same event
                // for both create and save and can tell them apart. While loading is true the
                // button is disabled, so another tap cannot send a second event.
                Button(
                    onClick = { viewModel.onEvent(AddOrEditTaskUiEvent.OnButtonPressed(isEditScreen)) },
                    modifier = Modifier.fillMaxWidth(0.5f),
                    enabled = !addOrEditTaskUiState.loading,
                    elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp, 0.dp, 0.dp),
                    shape = CircleShape,
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = editTaskRedChipColor,
                        contentColor = Color.White
                    )
                ) {
                    // The label and the refresh icon switch on the loading flag. Each has its own
                    // AnimatedVisibility, so during a change the two can briefly show together.
                    AnimatedVisibility(
                        visible = !addOrEditTaskUiState.loading
                    ) {
                        Text(text = if (isEditScreen) "Save" else "Create")
                    }
                    AnimatedVisibility(
                        visible = addOrEditTaskUiState.loading
                    ) {
                        Icon(Icons.Default.Refresh, contentDescription = null)
                    }
                }
            }
            Spacer(modifier = Modifier.height(AppTheme.dimens.large * 2))
        }
        // The arrow is declared after the form, so it is drawn above it. It calls
        // onBackArrowPressed directly with no view model event, so pending edits are not
        // submitted.
        Icon(
            imageVector = Icons.Default.KeyboardArrowLeft, contentDescription = "Arrow Back",
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(
                    horizontal = AppTheme.dimens.horizontalContainerPadding,
                    vertical = AppTheme.dimens.medium
                )
                .clickable {
                    onBackArrowPressed()
                },
            tint = backIconColorGrey

        )

        // The overlay receives the current icon list, the displayed path and the view model's
        // iconId. Done updates the view model id and the local path together, then closes. Close
        // hides the overlay and leaves the selection unchanged.
        AnimatedVisibility(visible = shouldShowIconSelectionScreen,
            enter = fadeIn(), exit = fadeOut()) {
            SelectIconScreen(
                iconList = iconUiState.iconList,
                savedIconPath = selectedIconUrl,
                savedIconId = addOrEditTaskUiState.iconId,
                onDoneCallback = { path, id ->
                    viewModel.onEvent(AddOrEditTaskUiEvent.OnIconEntered(id))
                    selectedIconUrl = path
                    shouldShowIconSelectionScreen = false
                },
                onCloseCallback = { shouldShowIconSelectionScreen = false }
            )
        }
    }
}
