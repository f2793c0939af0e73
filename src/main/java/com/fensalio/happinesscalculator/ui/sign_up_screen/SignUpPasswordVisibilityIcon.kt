/*
 * Shows the password-field visibility icon from the same MutableState<Boolean> that
 * SignUpPasswordVisibilityClick negates, so each toggle recomposes it with the other drawable.
 */
package com.fensalio.happinesscalculator.ui.sign_up_screen

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.painterResource
import com.fensalio.happinesscalculator.R

/**
 * Composable that draws icon for password textField visibility button that visually
 * corresponds to current visibility state.
 */
private class SignUpPasswordVisibilityIcon(
    private val passwordVisibility: MutableState<Boolean>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // True maps to ic_password_visible and false to ic_password_invisible; the Boolean's text
        // form fills the accessibility description.
        Icon(
            painter = painterResource(
                if (passwordVisibility.value) R.drawable.ic_password_visible
                else R.drawable.ic_password_invisible
            ),
            contentDescription = "password visibility is ${passwordVisibility.value}"
        )
    }
}
