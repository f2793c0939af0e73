/*
 * Holds the forgot-password form in one StateFlow and submits a new password through the auth
 * repository. Typing events from the UI copy the email, password and confirmation into that state.
 * When updatePassword runs, it reads those fields, checks them locally, and calls the repository
 * on the IO dispatcher with a loading flag raised around the call. Results go back only through
 * the state: a navigate flag on success, or a snackbar message on error or exception. An email
 * event must arrive before updatePassword, because that method asserts the email is non-null.
 */
package com.fensalio.happinesscalculator.ui.forgot_password_screen

import android.util.Log
import androidx.compose.material.SnackbarDuration
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fensalio.happinesscalculator.data.models.request.UpdatePasswordRequest
import com.fensalio.happinesscalculator.domain.model.forgot_password.ForgotPasswordUiEvent
import com.fensalio.happinesscalculator.domain.model.forgot_password.ForgotPasswordUiState
import com.fensalio.happinesscalculator.domain.repository.AuthRepository
import com.fensalio.happinesscalculator.utils.DispatcherProvider
import com.fensalio.happinesscalculator.utils.SnackbarContent
import com.fensalio.happinesscalculator.utils.isValidEmail
import com.fensalio.happinesscalculator.utils.isValidPassword
import com.fensalio.happinesscalculator.utils.networkResult.onError
import com.fensalio.happinesscalculator.utils.networkResult.onException
import com.fensalio.happinesscalculator.utils.networkResult.onSuccess
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class ForgotPasswordViewModel @Inject constructor(
    private val authRepository: AuthRepository,
    private val dispatcher: DispatcherProvider
): ViewModel() {

    /**
     * Only this class writes the state; screens collect the read-only view exposed below.
     */
    private val _forgotPasswordUiState = MutableStateFlow(ForgotPasswordUiState())
    val forgotPasswordUiState: StateFlow<ForgotPasswordUiState> = _forgotPasswordUiState.asStateFlow()


    /**
     * Each event replaces one field through update, which applies the copy atomically so a
     * concurrent change to another field is not lost.
     */
    fun onEvent(forgotPasswordUiEvent: ForgotPasswordUiEvent) {
        when (forgotPasswordUiEvent) {
            is ForgotPasswordUiEvent.OnEmailEntered -> {
                _forgotPasswordUiState.update {
                    it.copy(
                        email = forgotPasswordUiEvent.email
                    )
                }
            }

            is ForgotPasswordUiEvent.OnPasswordEntered -> {
                _forgotPasswordUiState.update {
                    it.copy(
                        password = forgotPasswordUiEvent.password
                    )
                }
            }

            is ForgotPasswordUiEvent.OnConfirmPasswordEntered -> {
                _forgotPasswordUiState.update {
                    it.copy(
                        confirmPassword = forgotPasswordUiEvent.confirmPassword
                    )
                }
            }
        }
    }


    /**
     * Returns the launched Job so a caller can wait for or cancel the submission.
     */
    fun updatePassword(): Job = viewModelScope.launch(dispatcher.io) {

        // Rejects the form when the email or password fails its check or the two passwords differ,
        // for example "abc1" against "abc2".
        if (!isValidEmail(forgotPasswordUiState.value.email!!) ||
            !isValidPassword(forgotPasswordUiState.value.password) ||
            forgotPasswordUiState.value.password != forgotPasswordUiState.value.confirmPassword
        ) {
            Log.d("ForgotPasswordViewModel", "isValidEmail || isPasswordValid")
            // toggleSnackbar flips on every message so a repeated identical message still yields a
            // new state, since StateFlow does not emit a value equal to the current one.
            _forgotPasswordUiState.update {
                it.copy(
                    snackbarContent = SnackbarContent(
                        message = "Incorrect credentials",
                        null,
                        duration = SnackbarDuration.Short
                    ),
                    toggleSnackbar = !forgotPasswordUiState.value.toggleSnackbar
                )
            }
            // Leaves before loading is set, so invalid input never shows the spinner.
            return@launch
        }

        // Raised before the network call and lowered after the result handlers run.
        _forgotPasswordUiState.update {
            it.copy(
                loading = true
            )
        }

        // Both fields are read again from the current state at this point.
        val updatePasswordRequest = UpdatePasswordRequest(
            email = forgotPasswordUiState.value.email!!,
            newPassword = forgotPasswordUiState.value.password
        )

        val updatePasswordRequestResult =
            authRepository.updatePassword(
                updatePasswordRequest = updatePasswordRequest
            )

        // Success sets the flag that tells the screen to open login. Error shows the server
        // message or "Error", and an exception shows its localized message or "Error".
        updatePasswordRequestResult
            .onSuccess {
                Log.d("ForgotPasswordViewModel Success", it.toString())
                _forgotPasswordUiState.update {
                    it.copy(
                        navigateToLoginScreen = true
                    )
                }
            }.onError { code, message ->
                Log.d("ForgotPasswordViewModel Error", "code = $code, message = $message")
                _forgotPasswordUiState.update {
                    it.copy(
                        snackbarContent = SnackbarContent(message ?: "Error", null, SnackbarDuration.Short),
                        toggleSnackbar = !forgotPasswordUiState.value.toggleSnackbar
                    )
                }
            }.onException { e ->
                Log.d("ForgotPasswordViewModel Exception", e.toString())
                _forgotPasswordUiState.update {
                    it.copy(
                        snackbarContent = SnackbarContent(e.localizedMessage ?: "Error", null, SnackbarDuration.Short),
                        toggleSnackbar = !forgotPasswordUiState.value.toggleSnackbar
                    )
                }
            }

        // Runs after whichever handler ran, so loading is cleared on success, error and exception
        // alike.
        _forgotPasswordUiState.update {
            it.copy(
                loading = false
            )
        }
    }
}
