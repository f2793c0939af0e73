package com.fensalio.happinesscalculator.ui.home_screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import coil.compose.SubcomposeAsyncImageScope

/**
 * Each entry points at one top-level lambda value, so every caller gets the same instance rather
 * than a new one per composition.
 */
internal object ComposableSingletonsHomeScreen {
  internal val lambda_1: @Composable SubcomposeAsyncImageScope.() -> Unit = ComposableSingletonsHomeScreenLambda1

  internal val lambda_2: @Composable RowScope.() -> Unit = ComposableSingletonsHomeScreenLambda2

  internal val lambda_3: @Composable RowScope.() -> Unit = ComposableSingletonsHomeScreenLambda3

  internal val lambda_4: @Composable LazyItemScope.() -> Unit = ComposableSingletonsHomeScreenLambda4
}
