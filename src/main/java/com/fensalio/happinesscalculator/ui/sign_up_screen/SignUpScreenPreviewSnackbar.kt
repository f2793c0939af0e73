/*
 * Implements the five-argument snackbar function type with an empty body, so invoking it shows
 * nothing.
 */
package com.fensalio.happinesscalculator.ui.sign_up_screen

import androidx.compose.material.SnackbarDuration

/**
 * A function that does nothing.
 */
private object SignUpScreenPreviewSnackbar :
    (String, String?, SnackbarDuration, () -> Unit, () -> Unit) -> Unit {
    /**
     * Neither onDismiss nor onAction is ever called.
     */
    override fun invoke(
        message: String,
        actionLabel: String?,
        duration: SnackbarDuration,
        onDismiss: () -> Unit,
        onAction: () -> Unit
    ) {}
}
