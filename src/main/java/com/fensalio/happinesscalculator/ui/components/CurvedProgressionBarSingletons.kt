/*
 * Holds one composable lambda that draws a curved progression bar at 100 percent.
 */
package com.fensalio.happinesscalculator.ui.components

import androidx.compose.runtime.Composable

internal object CurvedProgressionBarSingletons {
  val fullScoreBar: @Composable () -> Unit = {
    CurvedProgressionBar(scorePercentage = 100.0)
  }
}
