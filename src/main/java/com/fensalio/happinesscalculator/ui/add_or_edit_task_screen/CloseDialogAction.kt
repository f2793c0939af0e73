package com.fensalio.happinesscalculator.ui.add_or_edit_task_screen

import androidx.compose.runtime.MutableState

/**
 * Keeps the dialog state reference; each call sets it to false, closing the dialog.
 */
class CloseDialogAction(private val showDialog: MutableState<Boolean>): () -> Unit {
    override fun invoke() {
        showDialog.value = false
    }

}
