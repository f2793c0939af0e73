/*
 * Immutable login screen state: credentials, loading and navigation flags, snackbar content and a
 * code, each defaulted so LoginUiState() builds an empty state.
 */
package com.fensalio.happinesscalculator.domain.model.login

import com.fensalio.happinesscalculator.utils.SnackbarContent

data class LoginUiState(
    val email: String = "",
    val password: String = "",
    val fcm_token: String = "",
    val loading: Boolean = false,
    val navigateToForgotPasswordScreen: Boolean = false,
    val navigateToOTPScreen: Boolean = false,
    val navigateToSubscribeScreen: Boolean = false,
    val snackbarContent: SnackbarContent? = null,
    val toggleSnackbar: Boolean = false,
    val code: Int = 0
)
