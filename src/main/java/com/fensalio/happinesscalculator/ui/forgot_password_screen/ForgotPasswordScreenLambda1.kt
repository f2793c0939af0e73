/*
 * Supplies composable "New Password" text tinted with aboutUsTextColor from the theme package.
 */
package com.fensalio.happinesscalculator.ui.forgot_password_screen

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

import com.fensalio.happinesscalculator.ui.theme.aboutUsTextColor

/**
 * Takes no receiver, so it fits plain () -> Unit slots such as a text field label.
 */
internal val forgotPasswordScreenLambda1: @Composable() () -> Unit = {
    Text(
        text = "New Password",
        color = aboutUsTextColor
    )
}
