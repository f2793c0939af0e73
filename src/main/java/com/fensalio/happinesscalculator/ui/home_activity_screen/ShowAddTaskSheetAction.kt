/*
 * Opens the add-task bottom sheet. show() is a suspending call, so it is launched in the given
 * coroutine scope.
 */
package com.fensalio.happinesscalculator.ui.home_activity_screen

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ShowAddTaskSheetAction(
    private val coroutineScope: CoroutineScope,
    private val addTaskModalSheetState: ModalBottomSheetState
) : () -> Unit {
    @OptIn(ExperimentalMaterialApi::class)
    override fun invoke() {
        coroutineScope.launch {
            addTaskModalSheetState.show()
        }
    }
}
