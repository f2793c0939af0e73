/*
 * Lists the inputs a profile edit screen reports: the entered name and phone, a picked picture as
 * a Bitmap, and a button press that carries no data.
 */
package com.fensalio.happinesscalculator.domain.model.profile_edit

import android.graphics.Bitmap

sealed class ProfileEditUiEvent {
    data class OnNameEntered(val name: String) : ProfileEditUiEvent()
    data class OnPhoneEntered(val phoneNumber: String) : ProfileEditUiEvent()
    data class OnProfilePictureEntered(val profilePicture: Bitmap) : ProfileEditUiEvent()
    object OnButtonPressed : ProfileEditUiEvent()
}
