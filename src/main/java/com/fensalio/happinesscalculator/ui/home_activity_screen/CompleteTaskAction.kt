/*
 * Marks a task complete in the view model, then closes the completion bottom sheet.
 */
package com.fensalio.happinesscalculator.ui.home_activity_screen

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class CompleteTaskAction(
    private val viewModel: HomeActivityViewModel,
    private val coroutineScope: CoroutineScope,
    private val completeTaskModalSheetState: ModalBottomSheetState
) :
    (Int, Int, Float, Long) -> Unit {
    @OptIn(ExperimentalMaterialApi::class)
    override fun invoke(id: Int, status: Int, score: Float, time: Long) {
        // Runs synchronously, before the sheet starts to close.
        viewModel.onTaskComplete(id, status, score, time)
        coroutineScope.launch {
            completeTaskModalSheetState.hide()
            // Runs only after the suspending hide() returns, so it does not run if the coroutine
            // is cancelled first.
            viewModel.messageDisplayed()

        }
    }
}
