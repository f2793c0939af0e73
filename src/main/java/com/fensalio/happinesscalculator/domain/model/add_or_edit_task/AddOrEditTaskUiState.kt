/*
 * Immutable state for the add-or-edit task screen, kept in one data class so that each change is
 * made by copying it with new field values.
 */
package com.fensalio.happinesscalculator.domain.model.add_or_edit_task

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

/**
 * Defaults describe an empty form: red stored as an ARGB int through toArgb, no icon, times or
 * ids, and occurrence_type 0.
 */
data class AddOrEditTaskUiState( val iconId: Int? = null,
                                 val taskName : String = "",
                                 val colorCode : Int = Color.Red.toArgb(),
                                 val taskCategory: Int = 0 ,
                                 val day: Int = 0,
                                 val startTime: String? = null ,
                                 val endTime: String? = null ,
                                 val occurrence_type : Int? = 0,
                                 val shouldNavigateUp: Boolean = false,
                                 val taskId : Int? = null,
                                 val weekly_activity_id: Int? = null,
                                 val loading: Boolean = false,
                                 val snackbarMessage  : String ?= null
)
