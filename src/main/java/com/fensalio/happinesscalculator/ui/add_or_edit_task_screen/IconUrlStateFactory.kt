/*
 * Creates a new observable icon url state on each call; it starts as null, meaning no url yet.
 */
package com.fensalio.happinesscalculator.ui.add_or_edit_task_screen

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object IconUrlStateFactory : () -> MutableState<String?>{
    override fun invoke(): MutableState<String?> {
        return mutableStateOf(null)
    }
}
