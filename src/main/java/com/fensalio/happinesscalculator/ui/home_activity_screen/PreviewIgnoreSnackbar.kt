/*
 * Accepts a snackbar request (message, optional action label, duration, action and dismiss
 * callbacks) and discards it without calling either callback.
 */
package com.fensalio.happinesscalculator.ui.home_activity_screen

import androidx.compose.material.SnackbarDuration

internal object PreviewIgnoreSnackbar : (
    String,
    String?,
    SnackbarDuration,
    () -> Unit,
    () -> Unit,
) -> Unit {
  override fun invoke(
    message: String,
    actionLabel: String?,
    duration: SnackbarDuration,
    onAction: () -> Unit,
    onDismiss: () -> Unit,
  ) {
  }
}
