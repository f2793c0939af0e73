/*
 * Holds the OTP screen's state as one immutable snapshot. Every field has a default, so
 * OtpUiState() is an empty, idle starting state that can be changed with copy.
 */
package com.fensalio.happinesscalculator.domain.model.otp

import androidx.compose.runtime.Immutable
import com.fensalio.happinesscalculator.utils.SnackbarContent

@Immutable
data class OtpUiState(
    val email: String = "",
    val password: String = "",
    val toResetPass: Boolean = false,
    val enteredOtp: String = "",
    val otpTimer: String = "",
    val isLastDigit: Boolean = false,
    val isOtpTimedOut: Boolean = false,
    val isOtpResent: Boolean = false,
    val fcm_token: String = "",
    val loading: Boolean = false,
    val navigateToSubscribeScreen: Boolean = false,
    val navigateToResetPasswordScreen: Boolean = false,
    val snackbarContent: SnackbarContent? = null,
    val toggleSnackbar: Boolean = false
)
