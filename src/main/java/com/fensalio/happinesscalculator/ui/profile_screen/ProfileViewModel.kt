/*
 * Loads the user's profile as soon as the view model is created and exposes it to the profile
 * screen as a read-only state flow. getUserData calls the repository on the io dispatcher and
 * turns the success, error or exception result into a new copy of ProfileUiState. On success it
 * also passes a non-empty profile picture to the save use case. logout hands off to the repository
 * on viewModelScope. Every state change goes through update, so each write builds on the latest
 * state.
 */
package com.fensalio.happinesscalculator.ui.profile_screen

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fensalio.happinesscalculator.domain.model.profile.ProfileUiState
import com.fensalio.happinesscalculator.domain.repository.ProfileRepository
import com.fensalio.happinesscalculator.domain.use_cases.SaveProfilePictureUseCase
import com.fensalio.happinesscalculator.utils.DispatcherProvider
import com.fensalio.happinesscalculator.utils.networkResult.onError
import com.fensalio.happinesscalculator.utils.networkResult.onException
import com.fensalio.happinesscalculator.utils.networkResult.onSuccess
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class ProfileViewModel @Inject constructor(
    private val profileRepository: ProfileRepository,
    private val saveProfilePictureUseCase: SaveProfilePictureUseCase,
    private val dispatchers: DispatcherProvider
) : ViewModel() {

    /**
     * Only this class writes to this flow. Collectors see the ProfileUiState defaults until the
     * first load finishes.
     */
    private val _profileUiState = MutableStateFlow(ProfileUiState())
    val profileUiState: StateFlow<ProfileUiState> = _profileUiState.asStateFlow()

    init {
        // The load starts at construction, so the screen does not need to trigger it. Calling
        // getUserData again starts a second, parallel load, and whichever finishes last sets the
        // fields.
        getUserData()
    }

    /**
     * The shown UI state is not cleared here. It runs at once on the caller's (main) thread, so
     * the token is gone before the caller moves on to the login screen.
     */
    fun logout() = viewModelScope.launch {
        profileRepository.logout()
    }

    /**
     * Returns the launched Job, so a caller can join or cancel the load.
     */
    fun getUserData() = viewModelScope.launch(dispatchers.io) {
        val result = profileRepository.getUserProfile()
        result.onSuccess { user ->
            Log.d("ProfileViewModel Success getUserData", user.toString())
            // Empty or null profile_pic becomes null, and an empty phone becomes a single space.
            // isLoading is cleared here and after an error or exception.
            _profileUiState.update { state ->
                state.copy(
                    id = user.id,
                    gender = user.gender,
                    name = user.name,
                    dateOfBirth = user.date_of_birth,
                    email = user.email,
                    createdAt = user.created_at,
                    age = user.age.toString(),
                    emailVerifiedAt = user.email_verified_at.toString(),
                    phone = user.phone.ifEmpty { " " },
                    roleId = user.role_id.toString(),
                    status = user.status.toString(),
                    updatedAt = user.updated_at ?: "",
                    subscription = user.subscription,
                    onTrial = user.on_trial,
                    profilePic = user.profile_pic.takeUnless { pic -> pic.isNullOrEmpty() },
                    isLoading = false,
                    canceled = user.canceled
                )
            }
            // This is a separate update, so a collector may briefly see the new profile before the
            // trial end and Apple id arrive.
            _profileUiState.update { state ->
                state.copy(
                    trailEndsAt = user.trial_ends_at,
                    appleId = user.apple_id
                )
            }
            // The picture is saved only when it is non-empty, after the state already holds it.
            user.profile_pic.let { profilePic ->
                if (!profilePic.isNullOrEmpty()) saveProfilePictureUseCase.invoke(
                    profilePic
                )
            }
        }.onError { code, message ->
            Log.d("ProfileViewModel Error getUserData", "code = $code, message = $message")
            // A null server message becomes the text "Error" so the snackbar still shows
            // something.
            _profileUiState.update { it.copy(isLoading = false, snackbarMessage = message ?: "Error") }
        }.onException {
            Log.d("ProfileViewModel Exception getUserData", it.toString())
            // The same "Error" fallback is used when the exception has no localized message.
            _profileUiState.update { state -> state.copy(isLoading = false, snackbarMessage = it.localizedMessage ?: "Error") }
        }
    }
}
