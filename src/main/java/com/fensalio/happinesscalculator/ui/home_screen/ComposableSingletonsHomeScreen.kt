/*
 * Collects the home screen's fixed composable slot contents in one object. Each field only
 * forwards to a top-level lambda in a sibling file, so each lambda is created once and shared by
 * every caller.
 */
package com.fensalio.happinesscalculator.ui.home_screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import coil.compose.SubcomposeAsyncImageScope

internal object ComposableSingletonsHomeScreen {
  /**
   * Its receiver is SubcomposeAsyncImageScope, so it fits the content slot of Coil's
   * SubcomposeAsyncImage.
   */
  internal val profilePictureContent: @Composable SubcomposeAsyncImageScope.() -> Unit = ComposableSingletonsHomeScreenLambda1

  internal val guideMeLabel: @Composable RowScope.() -> Unit = ComposableSingletonsHomeScreenLambda2

  internal val addActivityLabel: @Composable RowScope.() -> Unit = ComposableSingletonsHomeScreenLambda3

  internal val listEndSpacer: @Composable LazyItemScope.() -> Unit = ComposableSingletonsHomeScreenLambda4
}
