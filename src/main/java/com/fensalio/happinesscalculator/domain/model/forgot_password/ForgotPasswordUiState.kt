/*
 * Forgot-password screen state: email defaults to null, while both password fields default to
 * empty strings.
 */
package com.fensalio.happinesscalculator.domain.model.forgot_password

import com.fensalio.happinesscalculator.utils.SnackbarContent

/**
 * Every property is a val, so each change needs a new instance.
 */
data class ForgotPasswordUiState(
    val email: String? = null,
    val password: String = "",
    val confirmPassword: String = "",
    val navigateToLoginScreen: Boolean = false,
    val loading: Boolean = false,
    val snackbarContent: SnackbarContent? = null,
    val toggleSnackbar: Boolean = false
)
