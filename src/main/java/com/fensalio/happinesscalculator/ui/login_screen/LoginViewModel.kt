/*
 * A Hilt view model for the login screen. It gathers email, password, provider id token and FCM
 * token from UI events into three state flows, then calls the auth repository for password login,
 * social login, forgot-password and account deletion. Each call runs on the injected IO dispatcher
 * and raises a loading flag. The result then sets either a navigation flag or a snackbar message
 * with a flipped toggle. Navigation and snackbar fields stay set until the matching
 * Already-navigated or ClearSnackBarContent event resets them, and construction starts a check for
 * a stored token.
 */
package com.fensalio.happinesscalculator.ui.login_screen

import android.util.Log
import androidx.compose.material.SnackbarDuration
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fensalio.happinesscalculator.data.models.request.ForgotPasswordRequest
import com.fensalio.happinesscalculator.data.models.request.LoginRequest
import com.fensalio.happinesscalculator.data.models.request.SocialLoginRequest
import com.fensalio.happinesscalculator.domain.model.login.LoginUiEvent
import com.fensalio.happinesscalculator.domain.model.login.LoginUiState
import com.fensalio.happinesscalculator.domain.model.login.SocialLoginUiState
import com.fensalio.happinesscalculator.domain.model.profile.DeleteAccountUiState
import com.fensalio.happinesscalculator.domain.repository.AuthRepository
import com.fensalio.happinesscalculator.utils.DispatcherProvider
import com.fensalio.happinesscalculator.utils.SnackbarContent
import com.fensalio.happinesscalculator.utils.isValidEmail
import com.fensalio.happinesscalculator.utils.networkResult.onError
import com.fensalio.happinesscalculator.utils.networkResult.onException
import com.fensalio.happinesscalculator.utils.networkResult.onSuccess
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.TimeZone
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class LoginViewModel @Inject constructor(
    private val authRepository: AuthRepository,
    private val dispatcher: DispatcherProvider
) : ViewModel() {

    /**
     * Login form state. login() and forgotPassword() build their requests from loginUiState.value,
     * so input entered through onEvent is what gets sent.
     */
    private val _loginUiState = MutableStateFlow(LoginUiState())
    val loginUiState: StateFlow<LoginUiState> = _loginUiState.asStateFlow()

    /**
     * Written only by deleteAccount(); none of the onEvent branches touch it.
     */
    private val _deleteUiState = MutableStateFlow(DeleteAccountUiState())
    val deleteUiState: StateFlow<DeleteAccountUiState> = _deleteUiState.asStateFlow()

    /**
     * Holds provider, id token and FCM token for socialLogin(). Its failures are shown through
     * _loginUiState's snackbar, so this state carries only loading and the subscribe navigation
     * flag.
     */
    private val _socialLoginUiState = MutableStateFlow(SocialLoginUiState())
    val socialLoginUiState: StateFlow<SocialLoginUiState> = _socialLoginUiState.asStateFlow()

    init {
        // Runs once per view model instance, before any UI event can arrive.
        isLoggedIn()
    }

    /**
     * Every branch only copies fields into state; no branch starts a repository call.
     */
    fun onEvent(loginUiEvent: LoginUiEvent) {
        when (loginUiEvent) {
            is LoginUiEvent.EmailEntered -> {
                _loginUiState.update {
                    it.copy(
                        email = loginUiEvent.email
                    )
                }

            }

            is LoginUiEvent.PasswordEntered -> {
                _loginUiState.update {
                    it.copy(
                        password = loginUiEvent.password
                    )
                }
            }

            is LoginUiEvent.TokenGenerated -> {
                _socialLoginUiState.update {
                    it.copy(
                        provider = loginUiEvent.provider,
                        id_token = loginUiEvent.id_token
                    )
                }
            }

            is LoginUiEvent.FCMTokenGenerated -> {
                // Written to both states because login() and socialLogin() each read the FCM token
                // from their own state.
                _loginUiState.update {
                    it.copy(
                        fcm_token = loginUiEvent.fcm_token
                    )
                }
                _socialLoginUiState.update {
                    it.copy(
                        fcm_token = loginUiEvent.fcm_token
                    )
                }
            }

            is LoginUiEvent.ClearSnackBarContent -> {
                _loginUiState.update {
                    it.copy(
                        snackbarContent = null
                    )
                }
            }

            is LoginUiEvent.AlreadyNavigatedToOTPScreen -> {
                // A single event resets both flags, since either the OTP screen or the
                // forgot-password screen may have been the target.
                _loginUiState.update {
                    it.copy(
                        navigateToOTPScreen = false,
                        navigateToForgotPasswordScreen = false
                    )
                }
            }

            is LoginUiEvent.AlreadyNavigatedToSubscribeScreen -> {
                _loginUiState.update {
                    it.copy(
                        navigateToSubscribeScreen = false
                    )
                }
                // The subscribe flag can be raised in either state (token check or login() in the
                // login state, socialLogin() in the social state), so both are cleared.
                _socialLoginUiState.update { it.copy(navigateToSubscribeScreen = false) }
            }
        }
    }

    // A stored token means the user is already signed in.
    private fun isLoggedIn() = viewModelScope.launch(dispatcher.io) {
        // A null token leaves state untouched and the user stays on the login form.
        authRepository.getToken()?.let {
            _loginUiState.update {
                it.copy(
                    navigateToSubscribeScreen = true
                )
            }
        }
    }

    fun login() = viewModelScope.launch(dispatcher.io) {
        // Loading is cleared at the end of the coroutine whatever the outcome, so the success
        // branch does not clear it itself.
        _loginUiState.update { it.copy(loading = true) }
        // The request is a snapshot taken now; edits arriving while the call is in flight are not
        // sent.
        val loginRequest = LoginRequest(loginUiState.value.email, loginUiState.value.password,loginUiState.value.fcm_token)
        val result = authRepository.login(loginRequest)

        result.onSuccess {
            Log.d("LoginViewModel login Success", "login response received")
            // An unverified account goes to OTP entry with no token saved and no skip-splash flag
            // written, so the stored-token check in init will not pass it on a later start.
            if (it.user.email_verified_at == null) {
                _loginUiState.update { it.copy(navigateToOTPScreen = true) }
                return@onSuccess
            }
            // The token and the skip-splash flag are written before the navigation flag is raised.
            authRepository.saveToken(it.token)
            authRepository.writeSkipSplashBool(true)
            _loginUiState.update { it.copy(navigateToSubscribeScreen = true) }
        }.onError { code, message ->
            Log.d("LoginViewModel login Error", "code = $code, message = $message")
            // The toggle is flipped so that each failure produces a distinct state even when the
            // message repeats. For example, two "Error" results in a row give toggleSnackbar
            // false→true→false instead of an equal value that the StateFlow would not re-emit.
            _loginUiState.update {
                it.copy(
                    loading = false,
                    snackbarContent = SnackbarContent(
                        message ?: "Error",
                        null,
                        SnackbarDuration.Short
                    ),
                    toggleSnackbar = !loginUiState.value.toggleSnackbar
                )
            }
        }.onException { e ->
            Log.d("LoginViewModel login Exception", e.toString())
            _loginUiState.update {
                it.copy(
                    loading = false,
                    snackbarContent = SnackbarContent(
                        e.localizedMessage ?: "Error",
                        null,
                        SnackbarDuration.Short
                    ),
                    toggleSnackbar = !loginUiState.value.toggleSnackbar
                )
            }

        }
        // Reached after every branch, because return@onSuccess leaves only the lambda and not the
        // coroutine.
        _loginUiState.update { it.copy(loading = false) }
    }

    /**
     * Unlike login(), this path has no email verification check: any success saves the token and
     * navigates.
     */
    fun socialLogin() = viewModelScope.launch(dispatcher.io) {
        _socialLoginUiState.update { it.copy(loading = true) }
        val socialLoginRequest =
            SocialLoginRequest(socialLoginUiState.value.provider, socialLoginUiState.value.id_token ,socialLoginUiState.value.fcm_token)
        val result = authRepository.socialLogin(socialLoginRequest)
        // Success navigates on; an error or exception shows through the login snackbar. Loading is
        // cleared below either way.
        result.onSuccess {
            // Logs the device's default time-zone id, not the response.
            Log.d("LoginViewModel Social login Success", "Hi ${TimeZone.getDefault().id}")
            authRepository.saveToken(it.token)
            authRepository.writeSkipSplashBool(true)
            _socialLoginUiState.update { it.copy(navigateToSubscribeScreen = true) }
        }.onError { code, message ->
            Log.d("LoginViewModel login Error", "code = $code, message = $message")
            // Only snackbar fields change on the login state; its loading flag is left as it is,
            // and the social loading flag is cleared below.
            _loginUiState.update {
                it.copy(
                    snackbarContent = SnackbarContent(message ?: "Error", null, SnackbarDuration.Short),
                    toggleSnackbar = !loginUiState.value.toggleSnackbar
                )
            }
        }.onException { e ->
            Log.d("LoginViewModel login Exception", e.toString())
            _loginUiState.update {
                it.copy(
                    snackbarContent = SnackbarContent(e.localizedMessage ?: "Error", null, SnackbarDuration.Short),
                    toggleSnackbar = !loginUiState.value.toggleSnackbar
                )
            }
        }
        _socialLoginUiState.update { it.copy(loading = false) }
    }

    /**
     * Uses its own state flow, so delete progress and errors do not disturb the login form or its
     * snackbar.
     */
    fun deleteAccount() = viewModelScope.launch(dispatcher.io) {
        _deleteUiState.update { it.copy(loading = true) }
        val result = authRepository.deleteAccount()
        result.onSuccess {
            Log.d("LoginViewModel Delete Account", it.toString())
            // navigateToLoginScreen = true marks the deletion as done. Loading is cleared after the
            // result is handled.
            _deleteUiState.update { it.copy(
                navigateToLoginScreen = true
            ) }
        }.onError { _, message ->
            _deleteUiState.update { it.copy(
                loading = false,
                snackbarContent = SnackbarContent(
                    message ?: "Error deleting your account",
                    null,
                    SnackbarDuration.Short
                ),
                toggleSnackbar = !deleteUiState.value.toggleSnackbar
            ) }
        }.onException { e ->
            _deleteUiState.update { it.copy(
                loading = false,
                snackbarContent = SnackbarContent(
                    e.localizedMessage ?: "Error",
                    null,
                    SnackbarDuration.Short
                ),
                toggleSnackbar = !deleteUiState.value.toggleSnackbar
            ) }
        }
        // On success no branch cleared loading, so this line is what ends it there; on failure it
        // repeats what the branch already did.
        _deleteUiState.update { it.copy(loading = false) }
    }

    /**
     * Loading is raised before validation, so the invalid-email path must clear it itself before
     * returning.
     */
    fun forgotPassword() = viewModelScope.launch(dispatcher.io) {
        _loginUiState.update { it.copy(loading = true) }
        // The email is checked locally first; an invalid one never reaches the repository.
        if (!isValidEmail(loginUiState.value.email)) {
            _loginUiState.update {
                it.copy(
                    loading = false,
                    snackbarContent = SnackbarContent(
                        "Please enter email first",
                        null,
                        SnackbarDuration.Short
                    ),
                    toggleSnackbar = !loginUiState.value.toggleSnackbar
                )
            }
            // Leaves the whole coroutine, not only the if block, so no request is built.
            return@launch
        }
        val forgotPasswordRequest = ForgotPasswordRequest(loginUiState.value.email)
        val result = authRepository.forgotPassword(forgotPasswordRequest)
        // There is no trailing loading reset here as in login(), so each of the three branches
        // clears loading on its own.
        result.onSuccess {
            Log.d("ForgotPasswordViewModel Success", it.toString())
            // This flag is reset by the AlreadyNavigatedToOTPScreen event, not by a dedicated one.
            _loginUiState.update { it.copy(loading = false, navigateToForgotPasswordScreen = true) }
        }.onError { code, message ->
            Log.d("ForgotPasswordViewModel Error", "code = $code, message = $message")
            _loginUiState.update {
                it.copy(
                    loading = false,
                    snackbarContent = SnackbarContent(
                        message ?: "Error",
                        null,
                        SnackbarDuration.Short
                    ),
                    toggleSnackbar = !loginUiState.value.toggleSnackbar
                )
            }
        }.onException { e ->
            Log.d("ForgotPasswordViewModel Exception", e.toString())
            _loginUiState.update {
                it.copy(
                    loading = false,
                    snackbarContent = SnackbarContent(
                        e.localizedMessage ?: "Error",
                        null,
                        SnackbarDuration.Short
                    ),
                    toggleSnackbar = !loginUiState.value.toggleSnackbar
                )
            }
        }
    }
}
