/*
 * Handles a picked icon by passing its id to the view model as an event, storing its url in the
 * shared state, and then setting the selection-screen flag to false.
 */
package com.fensalio.happinesscalculator.ui.add_or_edit_task_screen

import androidx.compose.runtime.MutableState
import com.fensalio.happinesscalculator.domain.model.add_or_edit_task.AddOrEditTaskUiEvent

class IconSelectedAction(private val viewModel: AddOrEditTaskViewModel, private val iconUrl: MutableState<String?>, private val shouldShowIconSelectionScreen: MutableState<Boolean>): (String, Int) -> Unit {
    override fun invoke(url: String, iconId: Int) {
        viewModel.onEvent(AddOrEditTaskUiEvent.OnIconEntered(iconId))
        iconUrl.value = url
        shouldShowIconSelectionScreen.value = false
    }
}
