/*
 * Bundles a snackbar's message, optional action label and display duration.
 */
package com.fensalio.happinesscalculator.utils

import androidx.compose.material.SnackbarDuration

data class SnackbarContent(
    val message: String,
    val actionLabel: String?,
    val duration: SnackbarDuration
)
