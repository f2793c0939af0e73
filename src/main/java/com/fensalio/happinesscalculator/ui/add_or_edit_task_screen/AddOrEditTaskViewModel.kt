/*
 * Backs a screen that creates a new task or edits an existing one. Each form event copies one
 * value into a single immutable AddOrEditTaskUiState held in a MutableStateFlow. A button press
 * runs the checks in order and either sets a snackbar message or starts addTask or editTask on the
 * io dispatcher. Icons load once at construction into a separate IconUiState flow. After showing a
 * snackbar the UI calls onMessageDisplayed to clear it, and it watches shouldNavigateUp to leave
 * the screen after a save succeeds.
 */
package com.fensalio.happinesscalculator.ui.add_or_edit_task_screen

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fensalio.happinesscalculator.data.models.request.AddTaskRequest
import com.fensalio.happinesscalculator.data.models.request.EditTaskRequest
import com.fensalio.happinesscalculator.domain.model.add_or_edit_task.AddOrEditTaskUiEvent
import com.fensalio.happinesscalculator.domain.model.add_or_edit_task.AddOrEditTaskUiState
import com.fensalio.happinesscalculator.domain.model.add_or_edit_task.IconUiState
import com.fensalio.happinesscalculator.domain.repository.TaskRepository
import com.fensalio.happinesscalculator.utils.DispatcherProvider
import com.fensalio.happinesscalculator.utils.networkResult.onError
import com.fensalio.happinesscalculator.utils.networkResult.onException
import com.fensalio.happinesscalculator.utils.networkResult.onSuccess
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class AddOrEditTaskViewModel @Inject constructor(
    private val taskRepository: TaskRepository,
    private val dispatcher: DispatcherProvider
) : ViewModel() {

    /**
     * Writes go only through update, which swaps in a copied state atomically, so the io
     * coroutines and main-thread events cannot lose each other's field changes.
     */
    private val _addOrEditTaskUiState = MutableStateFlow(AddOrEditTaskUiState())
    val addOrEditTaskUiState: StateFlow<AddOrEditTaskUiState> = _addOrEditTaskUiState.asStateFlow()

    private val _iconUiState = MutableStateFlow(IconUiState())
    val iconUiState: StateFlow<IconUiState> = _iconUiState.asStateFlow()

    /**
     * Icon loading starts as soon as the ViewModel is built, before any event arrives, and nothing
     * in this class calls getIcons again.
     */
    init {
        getIcons()
    }

    fun onMessageDisplayed() {
        // Clearing the message to null means a later collector of the same state does not show
        // that message a second time.
        _addOrEditTaskUiState.update { it.copy(snackbarMessage = null) }
    }

    fun onEvent(event: AddOrEditTaskUiEvent) {

        // Field events only store the value; none of them validates, and all checking waits for
        // OnButtonPressed.
        when (event) {
            is AddOrEditTaskUiEvent.OnColorCodeEntered -> {
                _addOrEditTaskUiState.update { it.copy(colorCode = event.colorCode) }
            }

            is AddOrEditTaskUiEvent.OnDayEntered -> {
                _addOrEditTaskUiState.update { it.copy(day = event.day) }
            }

            is AddOrEditTaskUiEvent.OnEndTimeEntered -> {
                _addOrEditTaskUiState.update { it.copy(endTime = event.endTime) }
            }

            is AddOrEditTaskUiEvent.OnIconEntered -> {
                _addOrEditTaskUiState.update { it.copy(iconId = event.iconId) }
            }

            is AddOrEditTaskUiEvent.OnStartTimeEntered -> {
                _addOrEditTaskUiState.update { it.copy(startTime = event.startTime) }
            }

            is AddOrEditTaskUiEvent.OnTaskCategoryEntered -> {
                _addOrEditTaskUiState.update { it.copy(taskCategory = event.taskCategory) }
            }

            is AddOrEditTaskUiEvent.OnTaskNameEntered -> {
                _addOrEditTaskUiState.update { it.copy(taskName = event.taskName) }
            }

            is AddOrEditTaskUiEvent.OnTaskIdPassed -> {
                // editTask dereferences taskId with !!, so on the edit screen this event must
                // arrive before the button is pressed.
                _addOrEditTaskUiState.update { it.copy(taskId = event.taskId) }
            }

            is AddOrEditTaskUiEvent.OnWeeklyActivityPassed -> {
                // editTask also uses !! on weekly_activity_id, so the same ordering rule applies
                // to this event.
                _addOrEditTaskUiState.update { it.copy(weekly_activity_id = event.weeklyActivityId) }
            }

            is AddOrEditTaskUiEvent.OnOccurrenceEntered -> {
                // addTask dereferences occurrence_type with !!, so when adding a task this event
                // must be sent before the button press.
                _addOrEditTaskUiState.update { it.copy(occurrence_type = event.occurrence_task) }
            }

            is AddOrEditTaskUiEvent.OnButtonPressed -> {
                // The checks stop at the first failure, so only one message shows; with iconId 0
                // and day 0 the user sees only the icon message.
                if (addOrEditTaskUiState.value.iconId == 0) {
                    _addOrEditTaskUiState.update {
                        it.copy(snackbarMessage = "Please select an Icon")
                    }
                } else if (addOrEditTaskUiState.value.day < 1) {
                    _addOrEditTaskUiState.update {
                        it.copy(snackbarMessage = "Please select the Day")
                    }

                } else if (addOrEditTaskUiState.value.taskCategory < 1) {
                    _addOrEditTaskUiState.update {
                        it.copy(snackbarMessage = "Please select whether Mandatory or Discretionary")
                    }

                } else if (addOrEditTaskUiState.value.taskName.count() == 0) {
                    _addOrEditTaskUiState.update {
                        it.copy(snackbarMessage = "Please enter a name for the task")
                    }

                } else if (addOrEditTaskUiState.value.iconId == null) {
                    _addOrEditTaskUiState.update {
                        it.copy(snackbarMessage = "Please select an icon for the task")
                    }

                } else if (addOrEditTaskUiState.value.startTime == null) {
                    _addOrEditTaskUiState.update {
                        it.copy(snackbarMessage = "Please enter start time")
                    }

                } else if (addOrEditTaskUiState.value.endTime == null) {
                    _addOrEditTaskUiState.update {
                        it.copy(snackbarMessage = "Please enter end time")
                    }

                } else if (event.isEditScreen) {
                    editTask()

                } else {
                    addTask()
                }

            }
        }
    }

    /**
     * The request is built from state read inside the coroutine, so it uses the field values at
     * the moment the coroutine runs. loading is set before the call, and every outcome branch
     * sets it back to false.
     */
    private fun addTask() = viewModelScope.launch(dispatcher.io) {
        _addOrEditTaskUiState.update { it.copy(loading = true) }

        // Integer.toHexString gives lowercase hex with no leading zeros and treats negative ints
        // as unsigned, so 255 becomes "ff" and an opaque ARGB color such as 0xFF336699 becomes
        // "ff336699".
        taskRepository.addTask(
            AddTaskRequest(
                task_name = addOrEditTaskUiState.value.taskName,
                color_code = Integer.toHexString(addOrEditTaskUiState.value.colorCode),
                task_category = addOrEditTaskUiState.value.taskCategory,
                day = addOrEditTaskUiState.value.day,
                start_time = addOrEditTaskUiState.value.startTime.toString(),
                end_time = addOrEditTaskUiState.value.endTime.toString(),
                icon_id = addOrEditTaskUiState.value.iconId!!,
                occurance_type = addOrEditTaskUiState.value.occurrence_type!!
            )
        )
            .onSuccess {
                Log.d("AddOrEditTaskUiEvent", "addTask SUCCESS ${it.toString()}")
                // Navigation, loading and message change in one update, so a collector never sees
                // navigation without the success message.
                _addOrEditTaskUiState.update {
                    it.copy(
                        shouldNavigateUp = true,
                        loading = false,
                        snackbarMessage = "Activity Added"
                    )
                }
            }.onError { code, message ->
                Log.d("AddOrEditTaskUiEvent", "addTask ERROR code=${code}, message=${message}")
                _addOrEditTaskUiState.update { it.copy(loading = false, snackbarMessage = message) }
            }.onException { e ->
                Log.d("AddOrEditTaskUiEvent", "addTask EXCEPTION ${e.toString()}")
                // Throwable.localizedMessage can be null, and a null message here means no
                // snackbar appears for the exception.
                _addOrEditTaskUiState.update { it.copy(loading = false, snackbarMessage = e.localizedMessage) }
            }
    }

    /**
     * Same loading and outcome handling as addTask. The request carries the two ids, name, color,
     * category and icon; day, start time, end time and occurrence type stay in the state and are
     * not sent.
     */
    private fun editTask() = viewModelScope.launch(dispatcher.io) {
        _addOrEditTaskUiState.update { it.copy(loading = true) }

        // taskId, weekly_activity_id and iconId are read with !!, so a null in any of them throws
        // inside this coroutine before the repository call and leaves loading set to true.
        taskRepository.editTask(
            EditTaskRequest(
                task_id = addOrEditTaskUiState.value.taskId!!,
                weekly_activity_id = addOrEditTaskUiState.value.weekly_activity_id!!,
                name = addOrEditTaskUiState.value.taskName,
                color_code = Integer.toHexString(addOrEditTaskUiState.value.colorCode),
                category_id = addOrEditTaskUiState.value.taskCategory,
                icon_id = addOrEditTaskUiState.value.iconId!!
            )
        )
            .onSuccess {
                Log.d("AddOrEditTask", "editTask SUCCESS ${it.toString()}")
                _addOrEditTaskUiState.update {
                    it.copy(
                        shouldNavigateUp = true,
                        loading = false,
                        snackbarMessage = "Task Edited"
                    )
                }
            }.onError { code, message ->
                Log.d("AddOrEditTask", "editTask ERROR code=${code}, message=${message}")
                // The error message from the repository is shown as it is, in the same way as in
                // addTask.
                _addOrEditTaskUiState.update { it.copy(loading = false, snackbarMessage = message) }
            }.onException { e ->
                Log.d("AddOrEditTask", "editTask EXCEPTION ${e.toString()}")
                _addOrEditTaskUiState.update { it.copy(loading = false, snackbarMessage = e.localizedMessage) }
            }
    }

    /**
     * On error or exception the icon list keeps its previous value and only loading is cleared.
     * The failure is logged but no message reaches the user.
     */
    private fun getIcons() = viewModelScope.launch(dispatcher.io) {
        // This loading flag lives in IconUiState, so the icon list's progress is tracked apart
        // from the save progress in the main state.
        _iconUiState.update { it.copy(loading = true) }

        taskRepository.getIcon()

            .onSuccess { icons ->
                _iconUiState.update { it.copy(loading = false, iconList = icons) }
            }.onError { code, message ->
                _iconUiState.update { it.copy(loading = false) }
                Log.d("TaskViewModel Error", "getIcons code = $code, message = $message")
            }.onException { e ->
                _iconUiState.update { it.copy(loading = false) }
                Log.d("TaskViewModel Exception", "getIcons $e")
            }
    }
}
