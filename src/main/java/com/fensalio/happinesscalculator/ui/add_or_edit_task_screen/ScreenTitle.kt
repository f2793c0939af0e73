package com.fensalio.happinesscalculator.ui.add_or_edit_task_screen

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

class ScreenTitle(private val isEditScreen: Boolean): @Composable (AnimatedVisibilityScope) -> Unit {

    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        // The scope is unused; the title depends only on isEditScreen, fixed at
        // construction.
        Text(text = if(isEditScreen){"Edit Activity"} else{"Create Activity"},style = MaterialTheme.typography.body1)
    }

}
