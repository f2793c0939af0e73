/*
 * Renders a semibold "Confirm" caption in the theme's h6 typography as row-scoped slot content.
 */
package com.fensalio.happinesscalculator.ui.forgot_password_screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

/**
 * No color is set, so the text uses the surrounding content color, for example a Button's content
 * color when placed in its RowScope slot.
 */
internal val forgotPasswordScreenLambda3: @Composable() (RowScope.() -> Unit) = {
    Text(
        text = "Confirm",
        fontWeight = FontWeight.SemiBold,
        style = MaterialTheme.typography.h6
    )
}
