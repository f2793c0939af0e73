/*
 * Holds the profile screen's state as an immutable value, combining user details (mostly plain
 * strings) with screen flags; the defaults describe an empty profile that is still loading.
 */
package com.fensalio.happinesscalculator.domain.model.profile

data class ProfileUiState(
    val age: String = "",
    val createdAt: String = "",
    val dateOfBirth: String = "",
    val email: String = "",
    val emailVerifiedAt: String? = null,
    val gender: String = "",
    val id: Int = -1,
    val name: String = "",
    val phone: String = "",
    val roleId: String = "",
    val status: String = "",
    val updatedAt: String = "",
    val onTrial: Boolean? = null,
    val subscription: Boolean? = null,
    val profilePic: String? = null,

    val isLoading: Boolean = true,
    val canceled: Boolean? = false,
    val trailEndsAt: String? = null,
    val appleId : String? = null,
    val snackbarMessage: String? = null
)
