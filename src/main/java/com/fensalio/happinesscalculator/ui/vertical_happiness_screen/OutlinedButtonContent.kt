/*
 * Draws a circular outlined "Continue" button pinned to the bottom centre of the enclosing Box. A
 * click passes Screen.FinalIntroScreen.route to the injected onNavigate callback. Content must be
 * called inside a BoxScope, because Modifier.align is only available there.
 */
package com.fensalio.happinesscalculator.ui.vertical_happiness_screen

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.fensalio.happinesscalculator.ui.theme.AppTheme
import com.fensalio.happinesscalculator.utils.Screen

class OutlinedButtonContent(
    private val onNavigate: (String) -> Unit
) {
    /**
     * Horizontal padding is dimens.large times 2.5, and vertical padding is dimens.medium; adding
     * Dp(0f) leaves medium unchanged. For example, large = 16.dp gives 40.dp on each side.
     */
    @Composable
    fun BoxScope.Content() {
        // The click lambda captures onNavigate, so each press triggers one navigation to the same
        // route.
        OutlinedButton(
            onClick = {
                onNavigate(Screen.FinalIntroScreen.route)
            },
            modifier = Modifier.align(Alignment.BottomCenter),
            colors = ButtonDefaults.outlinedButtonColors(
                backgroundColor = Color.Black,
                contentColor = Color.Black,
            ),
            shape = CircleShape,
            border = BorderStroke(2.dp, color = Color.Black),
            contentPadding = PaddingValues(
                start = AppTheme.dimens.large * 2.5f,
                top = AppTheme.dimens.medium + Dp(0f),
                end = AppTheme.dimens.large * 2.5f,
                bottom = AppTheme.dimens.medium + Dp(0f)
            )
        ) {
            Text(
                modifier = Modifier,
                text = "Continue"
            )
        }
    }
}
