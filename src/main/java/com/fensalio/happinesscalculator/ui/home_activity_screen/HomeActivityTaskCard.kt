/*
 * Renders one activity row as a task card and decides what a tap does from the shared edit-mode
 * flag. In edit mode, a tap builds an edit-screen route from the item and the current UI state and
 * passes it to onNavigate. Otherwise, it stores the item in currentItem and opens the completion
 * bottom sheet within the given coroutine scope.
 */
package com.fensalio.happinesscalculator.ui.home_activity_screen

import android.util.Log

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

import com.fensalio.happinesscalculator.data.models.response.home_response.ActivityItem
import com.fensalio.happinesscalculator.domain.model.home_activity.HomeActivityUiState
import com.fensalio.happinesscalculator.ui.components.TaskCardView
import com.fensalio.happinesscalculator.utils.Screen

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
internal class ActivityItemSwipeContent(
    private val item: ActivityItem,
    private val onNavigate: (String) -> Unit,
    private val coroutineScope: CoroutineScope,
    private val isEditMode: MutableState<Boolean>,
    private val homeActivityUiState: State<HomeActivityUiState>,
    private val completeTaskModalSheetState: ModalBottomSheetState,
    private val currentItem: MutableState<ActivityItem?>
) : @Composable (RowScope) -> Unit {
    /**
     * Times are cut to their first five characters, so "09:30:00" and "10:15:00" show as "09:30 -
     * 10:15", and a null time shows as empty text. The description shows the score multiplied by
     * ten, followed by a percent sign.
     */
    @Composable
    override fun invoke(
        rowScope: RowScope
    ) {
            // item card

            Log.d("EDIT_TAG", "HomeActivityScreen: ${item.task_id} ${item.weekly_activity_id}")

            // Task Card
            TaskCardView(
                modifier = Modifier.clickable {
                    if (isEditMode.value) {

                        // The route is built when the card is tapped, so it reads the selected day
                        // and the mandatory list as they are at that moment.
                        onNavigate(
                            Screen.EditTaskScreen.passInEditData(
                                task_id = item.task_id,
                                weekly_activity_id = item.weekly_activity_id,
                                activity_icon_id = item.icon_id,
                                activity_title = item.name,
                                type = if (homeActivityUiState.value.mandatoryActivities.contains(
                                        item
                                    )
                                ) {
                                    // Type is 1 when mandatoryActivities contains the item, and 2
                                    // for anything else.
                                    1
                                } else {
                                    2
                                },
                                selectedDay = homeActivityUiState.value.selectedDay.value,
                                startTime = item.start_time,
                                endTime = item.end_time,
                                repeatPattern = item.ocurance_type.toString()
                            )
                        )

                    } else {
                        // show() suspends, so it runs in a coroutine; currentItem is set first so
                        // the sheet opens with this item.
                        coroutineScope.launch {
                            currentItem.value = item
                            completeTaskModalSheetState.show()
                        }
                    }
                },
                timeText = item.start_time.orEmpty().take(5) + " - " + item.end_time.orEmpty().take(5),
                hoursSpent = item.hours_spent,
                titleText = item.name,
                descText = "Score ${item.score * 10}%",
                iconProgressIndicatorValue = item.score,
                iconUrl = item.icon_url
            )
    }
}
