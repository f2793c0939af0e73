package com.fensalio.happinesscalculator.ui.home_activity_screen

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

internal class DeleteConfirmAction(
    private val viewModel: HomeActivityViewModel,
    private val weeklyActivityDeleteId: MutableIntState,
    private val isDialogVisible: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // Deletes the row whose id the swipe callback stored, then hides the dialog.
        viewModel.onTaskDeleted(weeklyActivityDeleteId.intValue)
        viewModel.messageDisplayed()
        isDialogVisible.value = false
    }
}
