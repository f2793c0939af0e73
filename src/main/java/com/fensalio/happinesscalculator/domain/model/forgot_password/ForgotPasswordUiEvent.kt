/*
 * Sealed set of forgot-password input events, each carrying the new value of one text field.
 */
package com.fensalio.happinesscalculator.domain.model.forgot_password

sealed class ForgotPasswordUiEvent {
    data class OnEmailEntered(val email: String): ForgotPasswordUiEvent()
    data class OnPasswordEntered(val password: String): ForgotPasswordUiEvent()
    data class OnConfirmPasswordEntered(val confirmPassword: String): ForgotPasswordUiEvent()
}
