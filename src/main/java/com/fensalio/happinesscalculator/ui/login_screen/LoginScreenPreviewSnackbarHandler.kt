/*
 * Matches a snackbar-showing signature but ignores every argument, so neither the action callback
 * nor the dismissal callback is ever run.
 */
package com.fensalio.happinesscalculator.ui.login_screen

import androidx.compose.material.SnackbarDuration

object LoginScreenPreviewSnackbarHandler : (String, String?, SnackbarDuration, () -> Unit, () -> Unit) -> Unit {
	override fun invoke(
		message: String,
		actionLabel: String?,
		duration: SnackbarDuration,
		actionPerformed: () -> Unit,
		dismissed: () -> Unit
	) = Unit
}
