/*
 * Draws the bold title Delete Account ? in appFont at body1 size; with no color given, Text takes
 * its color from the style or the current content color.
 */
package com.fensalio.happinesscalculator.ui.profile_screen

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import com.ui.theme.appFont

@Composable
fun DeleteAccountDialogTitle() {
    Text(
        text = "Delete Account ?",
        fontSize = MaterialTheme.typography.body1.fontSize,
        fontWeight = FontWeight.Bold,
        fontFamily = appFont
    )
}
