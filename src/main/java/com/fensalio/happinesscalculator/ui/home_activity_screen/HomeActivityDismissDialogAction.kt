/*
 * Closes the delete confirmation dialog by setting its shared visibility flag to false.
 */
package com.fensalio.happinesscalculator.ui.home_activity_screen

import androidx.compose.runtime.MutableState

internal class DismissDialogAction(
    private val isDialogVisible: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        isDialogVisible.value = false
    }
}
