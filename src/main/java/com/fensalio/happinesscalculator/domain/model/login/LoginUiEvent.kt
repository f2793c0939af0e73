/*
 * Login inputs and acknowledgements form a closed event hierarchy, so a `when` over LoginUiEvent
 * can cover every case without an else branch.
 */
package com.fensalio.happinesscalculator.domain.model.login

sealed class LoginUiEvent {
    data class EmailEntered(val email: String) : LoginUiEvent()
    data class PasswordEntered(val password: String) : LoginUiEvent()
    data class FCMTokenGenerated(val fcm_token: String) : LoginUiEvent()
    data class TokenGenerated(val provider: String, val id_token: String) : LoginUiEvent()
    data object AlreadyNavigatedToOTPScreen: LoginUiEvent()
    data object AlreadyNavigatedToSubscribeScreen: LoginUiEvent()
    data object ClearSnackBarContent: LoginUiEvent()

}
