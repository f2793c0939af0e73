/*
 * Immutable snapshot of the contact screen, holding the entered text, contact details, the loading
 * flag, optional link URLs and snackbar fields.
 */
package com.fensalio.happinesscalculator.domain.model.contact

import com.fensalio.happinesscalculator.utils.SnackbarContent

/**
 * With every default used, the screen is empty and idle: all strings are blank, there are no URLs,
 * no snackbar is set, and toggleSnackbar is false.
 */
data class ContactUsUiState(
    val name: String = "",
    val message: String = "",
    val email: String = "",
    val phoneNumber: String = "",
    val isLoading: Boolean = false,
    val instagramUrl: String? = null,
    val facebookUrl: String? = null,
    val websiteUrl: String? = null,
    val snackbarMessage: String? = null,
    val snackbarContent: SnackbarContent? = null,
    val toggleSnackbar: Boolean = false
)
