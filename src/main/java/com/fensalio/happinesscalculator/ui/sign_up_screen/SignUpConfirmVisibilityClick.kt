package com.fensalio.happinesscalculator.ui.sign_up_screen

import androidx.compose.runtime.MutableState

/**
 * Function that sets confirm password textField visibility flag to opposite of current value.
 */
private class SignUpConfirmVisibilityClick(
    private val confirmPasswordVisibility: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // The toggle goes through MutableState, so composables reading this flag recompose on each
        // click.
        confirmPasswordVisibility.value = !confirmPasswordVisibility.value
    }
}
