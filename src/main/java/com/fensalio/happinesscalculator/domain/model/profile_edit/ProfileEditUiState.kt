/*
 * Holds one immutable snapshot of the profile edit screen. Being a data class, it can be updated
 * through copy(). The picture is either an in-memory Bitmap or a URL, and both may be null.
 */
package com.fensalio.happinesscalculator.domain.model.profile_edit

import android.graphics.Bitmap

data class ProfileEditUiState(
    val name: String = "",
    val phone: String = "",
    val email: String = "",
    val profilePicture: Bitmap? = null,
    val profilePictureUrl: String? = null,
    val loading: Boolean = false,
    val shouldNavigate: Boolean = false,
    val snackbarMessage: String? = null
)
