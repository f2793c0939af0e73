/*
 * Holds the sign-up form state and sends it to the auth repository. Each SignUpEvent from the
 * screen replaces one field of an immutable SignupUIState through MutableStateFlow.update, and the
 * screen observes the read-only signupUiState. signup() validates the current fields on the io
 * dispatcher, builds a SignUpRequest, and maps the repository result onto the loading, snackbar
 * and navigation fields. Snackbar content and the OTP navigation flag stay set until the screen
 * sends the matching clear event.
 */
package com.fensalio.happinesscalculator.ui.sign_up_screen

import android.util.Log
import androidx.compose.material.SnackbarDuration
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fensalio.happinesscalculator.data.models.request.SignUpRequest
import com.fensalio.happinesscalculator.domain.model.signup.SignUpEvent
import com.fensalio.happinesscalculator.domain.model.signup.SignupUIState
import com.fensalio.happinesscalculator.domain.repository.AuthRepository
import com.fensalio.happinesscalculator.utils.DispatcherProvider
import com.fensalio.happinesscalculator.utils.SnackbarContent
import com.fensalio.happinesscalculator.utils.isValidEmail
import com.fensalio.happinesscalculator.utils.isValidPassword
import com.fensalio.happinesscalculator.utils.isValidPhone
import com.fensalio.happinesscalculator.utils.networkResult.onError
import com.fensalio.happinesscalculator.utils.networkResult.onException
import com.fensalio.happinesscalculator.utils.networkResult.onSuccess
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDate
import java.time.Period
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Hilt supplies the repository and the dispatcher provider. Being a ViewModel, the form state
 * outlives screen recreation such as rotation.
 */
@HiltViewModel
class SignUpViewModel @Inject constructor(
    private val authRepository: AuthRepository,
    private val dispatcher: DispatcherProvider
) : ViewModel() {

    /**
     * Only this class writes the state, and it starts from the default SignupUIState.
     */
    private val _signupUiState: MutableStateFlow<SignupUIState> =
        MutableStateFlow(SignupUIState())
    /**
     * Read-only view of the same flow, so collectors always see the latest state but cannot change
     * it.
     */
    val signupUiState = _signupUiState.asStateFlow()

    /**
     * Every branch copies the current state with one field replaced. update applies the change
     * atomically, so a field edit does not overwrite a concurrent write from the signup coroutine.
     * Values are stored exactly as entered; validation happens only in signup().
     */
    fun onEvent(signUpEvent: SignUpEvent) {
        when (signUpEvent) {
            is SignUpEvent.NameEntered -> {
                _signupUiState.update {
                    it.copy(name = signUpEvent.name)
                }
            }

            is SignUpEvent.EmailEntered -> {
                _signupUiState.update {
                    it.copy(email = signUpEvent.email)
                }
            }

            is SignUpEvent.PasswordEntered -> {
                _signupUiState.update {
                    it.copy(password = signUpEvent.password)
                }
            }

            is SignUpEvent.ConfirmPasswordEntered -> {
                _signupUiState.update {
                    it.copy(confirmPassword = signUpEvent.confirm_password)
                }
            }

            is SignUpEvent.DOBEntered -> {
                _signupUiState.update {
                    it.copy(
                        dob = signUpEvent.dob
                    )
                }
            }

            is SignUpEvent.GenderEntered -> {
                _signupUiState.update {
                    it.copy(gender = signUpEvent.gender)
                }
            }

            is SignUpEvent.PhoneNumberEntered -> {
                _signupUiState.update {
                    it.copy(phone = signUpEvent.phone_number)
                }
            }

            is SignUpEvent.ClearSnackBarContent -> {
                // Only snackbarContent is reset. toggleSnackbar keeps its value, so the next
                // failure still flips it.
                _signupUiState.update {
                    it.copy(
                        snackbarContent = null
                    )
                }
            }

            is SignUpEvent.ClearNavigationToOTPScreen -> {
                // navigateToOtpScreen stays true after a successful signup until this event clears
                // it.
                _signupUiState.update {
                    it.copy(
                        navigateToOtpScreen = false
                    )
                }
            }
        }
    }


    /**
     * Returns the launched Job. The work runs on dispatcher.io and is cancelled with
     * viewModelScope when the ViewModel is cleared.
     */
    fun signup() = viewModelScope.launch(dispatcher.io) {

        // Logs only the check results, never the field values. The third flag is true when the two
        // passwords differ.
        Log.d(
            "SignUpViewModel",
            "email = ${isValidEmail(signupUiState.value.email)}, pass = ${isValidPassword(signupUiState.value.password)}, pass&confirmPassNotSame = ${signupUiState.value.password != signupUiState.value.confirmPassword}, phone = ${isValidPhone(signupUiState.value.phone)}"
        )
        // Checks run in this order and only the first failure is reported. Each failure returns
        // before loading is set, so no request is sent.
        if (!isValidEmail(signupUiState.value.email)) {
            // toggleSnackbar is flipped on each failure. The new state therefore differs from the
            // old one even when the message repeats, and the StateFlow still emits it instead of
            // skipping an equal value.
            _signupUiState.update {
                it.copy(
                    snackbarContent = SnackbarContent(
                        message = "Invalid email", null, SnackbarDuration.Short
                    ),
                    toggleSnackbar = !signupUiState.value.toggleSnackbar
                )
            }
            return@launch
        } else if (!isValidPassword(signupUiState.value.password)) {
            // The wording only describes the rule; the check itself is whatever isValidPassword
            // enforces.
            _signupUiState.update {
                it.copy(
                    snackbarContent = SnackbarContent(
                        message = "Password must contain atleast one upper case, one lower case and digit. Length should be between 6 to 20",
                        null,
                        SnackbarDuration.Short
                    ),
                    toggleSnackbar = !signupUiState.value.toggleSnackbar
                )
            }
            return@launch
        } else if (signupUiState.value.password != signupUiState.value.confirmPassword) {
            _signupUiState.update {
                it.copy(
                    snackbarContent = SnackbarContent(
                        message = "Passwords do not match", null, SnackbarDuration.Short
                    ),
                    toggleSnackbar = !signupUiState.value.toggleSnackbar
                )
            }
            return@launch
        } else if (!isValidPhone(signupUiState.value.phone)) {
            _signupUiState.update {
                it.copy(
                    snackbarContent = SnackbarContent(
                        message = "Enter valid phone number", null, SnackbarDuration.Short
                    ),
                    toggleSnackbar = !signupUiState.value.toggleSnackbar
                )
            }
            return@launch
        }

        // loading is raised only once every check has passed. The success, error and exception
        // branches below each clear it again.
        _signupUiState.update {
            it.copy(
                loading = true
            )
        }
        // The suspend call runs on the io dispatcher. date_of_birth uses LocalDate.toString, which
        // gives ISO form such as yyyy-MM-dd. With no dob, age is sent as "0" and date_of_birth as
        // an empty string.
        val response = authRepository.signup(
            SignUpRequest(
                name = signupUiState.value.name,
                email = signupUiState.value.email,
                gender = signupUiState.value.gender,
                phone = signupUiState.value.phone,
                // Age in whole years from the birth date
                age = if (signupUiState.value.dob != null) {
                    // A birthday that has not come yet this year counts one year less. The !!
                    // relies on the null check just above.
                    Period.between(signupUiState.value.dob!!, LocalDate.now()).years
                        .toString()
                } else {
                    "0"
                },
                date_of_birth = signupUiState.value.dob?.toString().orEmpty(),
                password = signupUiState.value.password,
                confirm_password = signupUiState.value.confirmPassword
            )
        )

        // The outcome handlers are chained on the same response object.
        response
            .onSuccess {
                Log.d("SignUpViewModel Success", it.toString())
                // The skip-splash flag is written before navigateToOtpScreen is raised, so it is
                // already stored when the screen reacts.
                authRepository.writeSkipSplashBool(true)
                // loading and navigateToOtpScreen change in one update, so the screen never sees
                // navigation requested while loading is still true.
                _signupUiState.update {
                    it.copy(
                        loading = false,
                        navigateToOtpScreen = true
                    )
                }
            }.onError { code, message ->
                Log.d("SignUpViewModel Error", "code = $code, message = $message")
                // A null server message falls back to "Error". The code is only logged and never
                // shown to the user.
                _signupUiState.update {
                    it.copy(
                        loading = false,
                        snackbarContent = SnackbarContent(message = message ?: "Error", null, SnackbarDuration.Short),
                        toggleSnackbar = !signupUiState.value.toggleSnackbar
                    )
                }
            }.onException {
                Log.d("SignUpViewModel Exception", "${it.message} ${it.localizedMessage}")
                // The lambda parameter is named state because it already refers to the thrown
                // exception. A null localizedMessage falls back to "Error".
                _signupUiState.update { state ->
                    state.copy(
                        loading = false,
                        snackbarContent = SnackbarContent(
                            message = it.localizedMessage ?: "Error", null, SnackbarDuration.Short
                        ),
                        toggleSnackbar = !signupUiState.value.toggleSnackbar
                    )
                }
            }
    }
}
