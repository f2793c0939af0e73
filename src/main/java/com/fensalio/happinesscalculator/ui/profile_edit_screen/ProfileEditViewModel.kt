/*
 * Holds the profile edit form state as a StateFlow and turns UI events into state changes and one
 * profile update request. Text and picture events only copy values into the state. The button
 * event reads the latest name, phone and converted picture from that state and sends them to the
 * repository on the IO dispatcher. The result sets the flags the screen reads: loading while the
 * request runs, then either shouldNavigate or a snackbar message. The screen clears that message
 * by calling onMessageDisplayed.
 */
package com.fensalio.happinesscalculator.ui.profile_edit_screen

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fensalio.happinesscalculator.domain.model.profile_edit.ProfileEditUiEvent
import com.fensalio.happinesscalculator.domain.model.profile_edit.ProfileEditUiState
import com.fensalio.happinesscalculator.domain.repository.ProfileRepository
import com.fensalio.happinesscalculator.domain.use_cases.ConvertBitmapToImageUseCase
import com.fensalio.happinesscalculator.domain.use_cases.GetProfilePictureUseCase
import com.fensalio.happinesscalculator.utils.DispatcherProvider
import com.fensalio.happinesscalculator.utils.networkResult.onError
import com.fensalio.happinesscalculator.utils.networkResult.onException
import com.fensalio.happinesscalculator.utils.networkResult.onSuccess
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class ProfileEditViewModel @Inject constructor(
    private val profileRepository: ProfileRepository,
    private val convertBitmapToImageUseCase: ConvertBitmapToImageUseCase,
    private val getProfilePictureUseCase: GetProfilePictureUseCase,
    private val dispatchers: DispatcherProvider
    ) : ViewModel() {


    /**
     * The mutable flow stays private and callers get only the read-only view below, so every
     * change to the state goes through this class.
     */
    private val _profileEditUiState: MutableStateFlow<ProfileEditUiState> = MutableStateFlow(ProfileEditUiState())
    val profileEditUiState: StateFlow<ProfileEditUiState> = _profileEditUiState.asStateFlow()


    /**
     * The stored profile picture URL is read once, when the view model is created, before any
     * event can arrive.
     */
    init {
        _profileEditUiState.update {
            it.copy(profilePictureUrl = getProfilePictureUseCase())
        }
    }


    fun onEvent(event: ProfileEditUiEvent) {
        when(event) {

            is ProfileEditUiEvent.OnNameEntered -> {
                _profileEditUiState.update {
                    it.copy(name = event.name)
                }
            }
            is ProfileEditUiEvent.OnPhoneEntered -> {
                _profileEditUiState.update {
                    it.copy(phone = event.phoneNumber)
                }
            }
            // Name, phone and picture are taken from the state as it is at the moment of the
            // press, so values entered afterward are not part of this request.
            ProfileEditUiEvent.OnButtonPressed -> {
                updateNameAndNumber(
                    profilePicture = convertBitmapToImageUseCase(profileEditUiState.value.profilePicture),
                    name = profileEditUiState.value.name,
                    phoneNumber = profileEditUiState.value.phone
                )
            }
            is ProfileEditUiEvent.OnProfilePictureEntered -> {
                _profileEditUiState.update {
                    it.copy(profilePicture = event.profilePicture)
                }
            }
        }
    }


    /**
     * Resets snackbarMessage to null once the screen has shown it, so the state no longer carries
     * that message.
     */
    fun onMessageDisplayed() {
        _profileEditUiState.update {
            it.copy(snackbarMessage = null)
        }
    }


    /**
     * Sets loading before launching, so the screen sees it at once, then runs the repository call
     * off the main thread; each of the three result handlers below clears loading again.
     */
    private fun updateNameAndNumber(profilePicture: File?, name: String, phoneNumber: String) {
        _profileEditUiState.update {
            it.copy(loading = true)
        }

        viewModelScope.launch(dispatchers.io) {

            val result = profileRepository.updateUserProfile(
                profilePicture = profilePicture,
                name = name,
                phoneNumber = phoneNumber
            )

            result
                .onSuccess { user ->
                    Log.d("ProfileEditViewModel SUCCESS", "$user")
                    // update applies the copy atomically, so writing the state from the IO thread
                    // does not lose changes made by events on the main thread at the same time.
                    _profileEditUiState.update {
                        it.copy(loading = false, shouldNavigate = true)
                    }
                }
                .onError { code, message ->
                    Log.d("ProfileEditViewModel ERROR", "code = $code, message $message")
                    // On an error result, loading is cleared and the message is shown.
                    _profileEditUiState.update {
                        // A null message falls back to the literal "Error", so the snackbar always
                        // has text to show.
                        it.copy(loading = false, snackbarMessage = message ?: "Error")
                    }
                }
                .onException { e ->
                    Log.d("ProfileEditViewModel EXCEPTION", "$e")
                    // A thrown exception is handled like an error result.
                    _profileEditUiState.update {
                        it.copy(loading = false, snackbarMessage = e.localizedMessage ?: "Error")
                    }
                }
        }
    }
}
