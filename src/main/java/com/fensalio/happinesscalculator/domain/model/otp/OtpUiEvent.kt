/*
 * Defines the closed set of events the OTP screen can emit. Data classes carry an input value such
 * as the entered code, credentials or token; parameterless objects ask for a single flag to be
 * cleared.
 */
package com.fensalio.happinesscalculator.domain.model.otp

import androidx.compose.runtime.Immutable

sealed class OtpUiEvent {
    @Immutable
    data class IsLastDigit(val isLastDigit: Boolean) : OtpUiEvent()

    @Immutable
    data class OtpEntered(val otp: String) : OtpUiEvent()

    @Immutable
    data class EmailOfUser(val email: String) : OtpUiEvent()

    @Immutable
    data class PasswordOfUser(val password: String) : OtpUiEvent()

    @Immutable
    data class FCMTokenGenerate(val fcm_token: String) : OtpUiEvent()

    @Immutable
    data class ToResetPassword(val toResetPassword: Boolean) : OtpUiEvent()

    /**
     * These clear events carry no data, so each is one shared instance and equality compares by
     * type alone.
     */
    @Immutable
    data object ClearNavigationToSubscribeScreen : OtpUiEvent()

    @Immutable
    data object ClearNavigationToResetPassword : OtpUiEvent()

    @Immutable
    data object ClearSnackbarContent : OtpUiEvent()
}
