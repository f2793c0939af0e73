/*
 * Row content that shows only the text Guide me in the theme's body1 style, so any icon or spacing
 * comes from the caller.
 */
package com.fensalio.happinesscalculator.ui.home_screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

internal val ComposableSingletonsHomeScreenLambda2: @Composable RowScope.() -> Unit = {
  Text(text = "Guide me", style = MaterialTheme.typography.body1)
}
