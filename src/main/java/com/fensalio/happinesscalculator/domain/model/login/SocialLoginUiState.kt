/*
 * Immutable social sign-in state with provider, id_token, fcm_token, flags and snackbar content;
 * defaults allow building it without arguments.
 */
package com.fensalio.happinesscalculator.domain.model.login

import com.fensalio.happinesscalculator.utils.SnackbarContent

data class SocialLoginUiState(
    val provider: String = "",
    val id_token: String = "",
    val fcm_token: String = "",
    val loading: Boolean = false,
    val navigateToSubscribeScreen: Boolean = false,
    val snackbarContent: SnackbarContent? = null,
    val toggleSnackbar: Boolean = false
)
