/*
 * Supplies composable "Confirm Password" text tinted with aboutUsTextColor from the theme package.
 */
package com.fensalio.happinesscalculator.ui.forgot_password_screen

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

import com.fensalio.happinesscalculator.ui.theme.aboutUsTextColor

/**
 * Shaped like the "New Password" label, so both fields share one color.
 */
internal val forgotPasswordScreenLambda2: @Composable() () -> Unit = {
    Text(
        text = "Confirm Password",
        color = aboutUsTextColor
    )
}
