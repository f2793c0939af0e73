/*
 * Holds one spacing preset; HappinessCalculatorTheme picks one and provides it through
 * LocalAppDimens.
 */
package com.fensalio.happinesscalculator.ui.theme

import androidx.compose.ui.unit.Dp

data class Dimensions(
    val small: Dp,
    val smallMedium: Dp,
    val medium: Dp,
    val mediumLarge: Dp,
    val large: Dp,
    val horizontalContainerPadding: Dp
)
