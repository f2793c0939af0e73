/*
 * Defines four spacing presets that grow from small to large; HappinessCalculatorTheme picks one
 * by the window's shorter side.
 */
@file:JvmName("DimensionsKt")

package com.fensalio.happinesscalculator.ui.theme

import androidx.compose.ui.unit.dp

val smallDimensions = Dimensions(
    small = 2.dp,
    smallMedium = 4.dp,
    medium = 6.dp,
    mediumLarge = 9.dp,
    large = 13.dp,
    horizontalContainerPadding = 15.dp
)

val compactDimensions = Dimensions(
    small = 3.dp,
    smallMedium = 5.dp,
    medium = 8.dp,
    mediumLarge = 11.dp,
    large = 15.dp,
    horizontalContainerPadding = 18.dp
)

val mediumDimensions = Dimensions(
    small = 5.dp,
    smallMedium = 7.dp,
    medium = 10.dp,
    mediumLarge = 13.dp,
    large = 18.dp,
    horizontalContainerPadding = 20.dp
)

/**
 * horizontalContainerPadding jumps to 100 dp here, far above the other presets, so wide windows
 * get broad side margins.
 */
val largeDimensions = Dimensions(
    small = 8.dp,
    smallMedium = 11.dp,
    medium = 15.dp,
    mediumLarge = 20.dp,
    large = 25.dp,
    horizontalContainerPadding = 100.dp
)
