/*
 * Holds a second composable with the same bold "Login / SignUp" text and body1 style as
 * finalIntroScreenLambda1.
 */
package com.fensalio.happinesscalculator.ui.final_intro

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

/**
 * A separate value, so changing this label's text or style leaves the other unchanged.
 */
internal val finalIntroScreenLambda2: @Composable() (RowScope.() -> Unit) = {
    Text(
        text = "Login / SignUp",
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.body1
    )
}
