/*
 * Shows the semi-bold "Verify OTP" heading, padded vertically by the app's small-medium dimension.
 */
package com.fensalio.happinesscalculator.ui.otp_screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight

import com.fensalio.happinesscalculator.ui.theme.AppTheme

/**
 * Declared on RowScope, so it can only be called inside a Row's content.
 */
@Composable
fun RowScope.VerifyOtpLabel() {
    Text(
        text = "Verify OTP",
        modifier = Modifier.padding(
            vertical = AppTheme.dimens.smallMedium
        ),
        fontWeight = FontWeight.SemiBold,
        style = MaterialTheme.typography.body1
    )
}
