/*
 * Draws the blue, normal-weight YES label in appFont at body1 size; the RowScope receiver limits
 * calls to a Row's content, such as a Button's.
 */
package com.fensalio.happinesscalculator.ui.profile_screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import com.ui.theme.appFont

@Composable
fun RowScope.LogoutDialogYesText() {
    Text(
        text = "YES",
        color = Color.Blue,
        fontSize = MaterialTheme.typography.body1.fontSize,
        fontWeight = FontWeight.Normal,
        fontFamily = appFont
    )
}
