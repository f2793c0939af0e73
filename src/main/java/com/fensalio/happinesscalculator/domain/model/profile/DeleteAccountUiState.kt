/*
 * Holds the account-deletion screen's state as an immutable value; every field has a default, so
 * an empty constructor gives the idle state.
 */
package com.fensalio.happinesscalculator.domain.model.profile

import com.fensalio.happinesscalculator.utils.SnackbarContent

data class DeleteAccountUiState(
    val loading: Boolean = false,
    val navigateToLoginScreen: Boolean = false,
    val snackbarContent: SnackbarContent? = null,
    val code: Int = 0,
    val toggleSnackbar: Boolean = false,
)
