package com.fensalio.happinesscalculator.ui.home_activity_screen

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

internal class DeleteConfirmAction(
    private val viewModel: HomeActivityViewModel,
    private val weeklyActivityDeleteId: MutableIntState,
    private val isDialogVisible: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // Clears the last message before the delete starts, so a quick answer's message isn't
        // cleared with it; then deletes the row whose id the swipe callback stored, and hides the
        // dialog.
        viewModel.messageDisplayed()
        viewModel.onTaskDeleted(weeklyActivityDeleteId.intValue)
        isDialogVisible.value = false
    }
}
