/*
 * Creates a new observable flag on each call, starting false, the value that
 * HideIconSelectionAction and IconSelectedAction set to hide the screen.
 */
package com.fensalio.happinesscalculator.ui.add_or_edit_task_screen

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object ShouldShowIconSelectionStateFactory : () -> MutableState<Boolean>{
    override fun invoke(): MutableState<Boolean> {
       return mutableStateOf(false)
    }
}
