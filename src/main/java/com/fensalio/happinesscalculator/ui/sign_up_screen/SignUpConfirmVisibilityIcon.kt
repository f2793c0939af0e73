/*
 * Renders the confirm-password visibility icon from a shared MutableState<Boolean>; because the
 * value is read during composition, flipping it (as SignUpConfirmVisibilityClick does) recomposes
 * this icon with the other drawable.
 */
package com.fensalio.happinesscalculator.ui.sign_up_screen

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.painterResource
import com.fensalio.happinesscalculator.R

/**
 * Composable that draws icon for confirm password textField visibility button that visually
 * corresponds to current visibility state.
 */
private class SignUpConfirmVisibilityIcon(
    private val confirmPasswordVisibility: MutableState<Boolean>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // True selects ic_password_visible and false ic_password_invisible; the description embeds
        // the raw Boolean, e.g. "password visibility is false".
        Icon(
            painter = painterResource(
                if (confirmPasswordVisibility.value)
                    R.drawable.ic_password_visible
                else R.drawable.ic_password_invisible
            ),
            contentDescription =
            "password visibility is ${confirmPasswordVisibility.value}"
        )
    }
}
