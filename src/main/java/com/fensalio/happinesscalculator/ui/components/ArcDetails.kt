package com.fensalio.happinesscalculator.ui.components

import androidx.compose.ui.graphics.Color

/**
 * Color and share for one arc; percentage is not range-checked here.
 */
data class ArcDetails(val color: Color, val percentage: Int)
