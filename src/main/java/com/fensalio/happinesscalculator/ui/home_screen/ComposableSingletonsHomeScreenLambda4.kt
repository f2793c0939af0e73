/*
 * Emits an empty lazy-list item whose height is the app theme's medium dimension, adding vertical
 * room with no visible content.
 */
package com.fensalio.happinesscalculator.ui.home_screen

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.fensalio.happinesscalculator.ui.theme.AppTheme

internal val ComposableSingletonsHomeScreenLambda4: @Composable LazyItemScope.() -> Unit = {
  Spacer(modifier = Modifier.height(AppTheme.dimens.medium))
}
