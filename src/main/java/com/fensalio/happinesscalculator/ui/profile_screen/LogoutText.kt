/*
 * Shows the white Logout label, styled wholly by the theme's body1 typography rather than by
 * setting appFont itself.
 */
package com.fensalio.happinesscalculator.ui.profile_screen

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Composable
fun LogoutText() {
    Text(text = "Logout", color = Color.White, style = MaterialTheme.typography.body1)
}
