/*
 * Defines reusable composable content that renders a bold "Login / SignUp" label in the theme's
 * body1 typography.
 */
package com.fensalio.happinesscalculator.ui.final_intro

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

/**
 * The RowScope receiver fits content slots like Material Button's, and with no color given the
 * text takes the surrounding content color.
 */
internal val finalIntroScreenLambda1: @Composable() (RowScope.() -> Unit) = {
    Text(
        text = "Login / SignUp",
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.body1
    )
}
