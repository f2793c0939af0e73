/*
 * Defines the closed set of input events for the add-or-edit task screen, each carrying one value,
 * so a `when` over them can be exhaustive.
 */
package com.fensalio.happinesscalculator.domain.model.add_or_edit_task

sealed class AddOrEditTaskUiEvent {

    data class OnTaskIdPassed(val taskId: Int)              : AddOrEditTaskUiEvent()
    data class OnWeeklyActivityPassed(val weeklyActivityId: Int) : AddOrEditTaskUiEvent()
    data class OnTaskNameEntered(val taskName: String)      : AddOrEditTaskUiEvent()
    data class OnDayEntered(val day: Int)                   : AddOrEditTaskUiEvent()
    /**
     * Start and end times are carried as raw strings, with no format check in this class.
     */
    data class OnStartTimeEntered(val startTime: String)    : AddOrEditTaskUiEvent()
    data class OnEndTimeEntered(val endTime: String)        : AddOrEditTaskUiEvent()
    data class OnColorCodeEntered(val colorCode: Int)       : AddOrEditTaskUiEvent()
    data class OnIconEntered(val iconId: Int)               : AddOrEditTaskUiEvent()
    data class OnOccurrenceEntered(val occurrence_task: Int): AddOrEditTaskUiEvent()
    data class OnTaskCategoryEntered(val taskCategory: Int) : AddOrEditTaskUiEvent()
    /**
     * Unlike the other events, this one carries a flag rather than an entered field value.
     */
    data class OnButtonPressed(val isEditScreen: Boolean)   : AddOrEditTaskUiEvent()
}
