/*
 * Hides the icon selection screen: each call sets the shared flag it holds to false.
 */
package com.fensalio.happinesscalculator.ui.add_or_edit_task_screen

import androidx.compose.runtime.MutableState

class HideIconSelectionAction(private val shouldShowIconSelectionScreen: MutableState<Boolean>): () -> Unit{
    override fun invoke() {
        shouldShowIconSelectionScreen.value = false
    }
}
