/*
 * Renders a modal password-reset dialog that tells the user a reset email was sent and offers two
 * text buttons that report back to the caller through callbacks. The dialog keeps no state of its
 * own. The caller decides whether it is shown, and dismissing it only passes false to showDialog,
 * so it disappears only when the caller stops composing it.
 */
package com.fensalio.happinesscalculator.ui.login_screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.window.Dialog

import com.fensalio.happinesscalculator.ui.theme.AppTheme

/**
 * The three lambdas are the only outputs. Neither button calls showDialog, so a button press
 * leaves the dialog open unless the caller's callback hides it.
 */
@Composable
fun ForgotPasswordDialog(
    showDialog: (Boolean) -> Unit,
    onResendEmailLink: () -> Unit,
    onUserMobileNumber: () -> Unit
) {
    // A back press or a tap outside the dialog fires onDismissRequest, which asks the caller to
    // hide the dialog by passing false.
    Dialog(
        onDismissRequest = { showDialog(false) },
    ) {
        // The Int overload of RoundedCornerShape takes a percent, so each corner radius is 15% of
        // the surface's smaller side.
        Surface(
            shape = RoundedCornerShape(15),
            color = Color.White,
        ) {
            // Padding is a multiple of the theme's large dimension: three times it on the sides
            // and four times it on the top and bottom.
            Column(modifier = Modifier.padding(
                horizontal = AppTheme.dimens.large * 3,
                vertical = AppTheme.dimens.large * 4
            ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {


                Text(
                    text = "FORGOT PASSWORD",
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.h6
                )

                Spacer(Modifier.height(AppTheme.dimens.mediumLarge))

                Text(
                    text = "You will receive an email with a link to reset your password. Please check your inbox.",
                    fontWeight = FontWeight.Normal,
                    style = MaterialTheme.typography.body2
                )
                Spacer(Modifier.height(AppTheme.dimens.mediumLarge))

                TextButton(
                    onClick = {
                        onResendEmailLink()
                    },
                    content = {
                         Text(
                            text = "Resend the Email Link",
                            fontWeight = FontWeight.Bold,
                            textDecoration = TextDecoration.Underline,
                            style = MaterialTheme.typography.subtitle1
                        )
                    }
                )
                TextButton(
                    onClick = {
                        onUserMobileNumber()
                    },
                    content = {
                        Text(
                            text = "Use Mobile Number for Verification",
                            fontWeight = FontWeight.Bold,
                            textDecoration = TextDecoration.Underline,
                            style = MaterialTheme.typography.subtitle1
                        )
                    }
                )

            }
        }
    }
}

@Preview
@Composable
fun ForgotPasswordDialogPreview() {
    // With empty lambdas, dismissal and both buttons do nothing, so the dialog stays on screen in
    // the preview.
    ForgotPasswordDialog(
        showDialog = { },
        onResendEmailLink = { },
        onUserMobileNumber = { }
    )
}
