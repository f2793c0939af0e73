/*
 * Draws a one-time code input as a row of boxes, one per digit, drawn over a single BasicTextField
 * that takes the keystrokes. The caller owns the text: the field only displays otpText, so it
 * changes only when onOtpTextChange writes the new value back. Each box reads the same string and
 * picks its own character by index.
 */
package com.fensalio.happinesscalculator.ui.otp_screen.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.fensalio.happinesscalculator.ui.theme.AppTheme

@Composable
fun OtpTextField(
    modifier: Modifier = Modifier,
    otpText: String,
    otpCount: Int = 6,
    onOtpTextChange: (String, Boolean) -> Unit
) {
    BasicTextField(
        value = otpText,
        onValueChange = {
            if (it.length <= otpCount) {
                // Edits longer than otpCount are dropped, so the caller never gets more than
                // otpCount characters. With otpCount 6, typing the sixth digit passes true, and
                // deleting back to five passes false.
                onOtpTextChange.invoke(it, it.length == otpCount)
            }
        },
        modifier = modifier,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
        decorationBox = {
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Center
            ) {
               // The inner text field is never placed, so typed text appears only through these
               // boxes.
               repeat(otpCount) {
                    CharView(
                        index = it,
                        text = otpText
                    )
                   // A spacer follows every box, the last one included.
                   Spacer(modifier = Modifier.width(AppTheme.dimens.smallMedium))
                }
            }
        }
    )
}

@Composable
private fun CharView(
    index: Int,
    text: String,
) {
    // The box where the next digit will be typed gets a border
    val isSelected = text.length == index

    // For text "12", boxes 0 and 1 show "1" and "2". Box 2 is empty and bordered, and boxes 3 to 5
    // are empty with no border.
    val char = when {
        index >= text.length -> ""
        else -> text[index].toString()
    }

    Text(
        text = char,
        modifier = Modifier
            .size(
                AppTheme.dimens.large * 3
            )
            .padding(2.dp)
            .wrapContentHeight()
            .border(
                1.dp,
                if (isSelected) Color.Black else Color.Transparent,
                RoundedCornerShape(8.dp)
            )
            .clip(RoundedCornerShape(8.dp))
            .background(Color.Black.copy(alpha = 0.06f)),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.h3
    )

}

/**
 * With empty text, only the first of the six default boxes gets a border.
 */
@Preview
@Composable
private fun OtpTextFieldPreview() {
    OtpTextField(
        otpText = "",
        onOtpTextChange = { _,_ ->}
    )
}
