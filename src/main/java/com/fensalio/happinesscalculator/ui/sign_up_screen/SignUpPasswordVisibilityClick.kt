package com.fensalio.happinesscalculator.ui.sign_up_screen

import androidx.compose.runtime.MutableState

/**
 * Function that sets password textField visibility flag to opposite of current value.
 */
private class SignUpPasswordVisibilityClick(
    private val passwordVisibility: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // Writing MutableState recomposes any composable reading it, such as the visibility icon.
        passwordVisibility.value = !passwordVisibility.value
    }
}
