/*
 * Drives the OTP screen. It holds one OtpUiState in a StateFlow that the UI observes, runs a
 * four-minute countdown that writes the remaining time into that state, and turns UI events into
 * state changes. otpResend and otpVerify read the email, OTP, password, reset flag and FCM token
 * from state, call AuthRepository on the io dispatcher, and write back loading, snackbar and
 * navigation flags. These values must reach state through onEvent before the network calls run,
 * because the requests are built only from state. Navigation flags stay set until the UI sends the
 * matching Clear event.
 */
package com.fensalio.happinesscalculator.ui.otp_screen

import android.os.CountDownTimer
import android.util.Log
import androidx.compose.material.SnackbarDuration
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fensalio.happinesscalculator.data.models.request.LoginRequest
import com.fensalio.happinesscalculator.data.models.request.OtpResendRequest
import com.fensalio.happinesscalculator.data.models.request.OtpVerificationRequest
import com.fensalio.happinesscalculator.domain.model.otp.OtpUiEvent
import com.fensalio.happinesscalculator.domain.model.otp.OtpUiState
import com.fensalio.happinesscalculator.domain.repository.AuthRepository
import com.fensalio.happinesscalculator.utils.DispatcherProvider
import com.fensalio.happinesscalculator.utils.SnackbarContent
import com.fensalio.happinesscalculator.utils.isValidEmail
import com.fensalio.happinesscalculator.utils.networkResult.onError
import com.fensalio.happinesscalculator.utils.networkResult.onException
import com.fensalio.happinesscalculator.utils.networkResult.onSuccess
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class OtpViewModel @Inject constructor(
    private val authRepository: AuthRepository,
    private val dispatcher: DispatcherProvider
) : ViewModel() {
    /**
     * Holds all screen state. Every change goes through update with copy, and only the read-only
     * view is exposed to the UI.
     */
    private val _otpUiState = MutableStateFlow(OtpUiState())
    val otpUiState = _otpUiState.asStateFlow()

    /**
     * Counts down 240000 ms (4 * 60 * 1000) with a tick every 1000 ms. One instance is reused, so
     * a resend restarts this same timer rather than creating a new one.
     */
    private val otpTimer = object : CountDownTimer(4 * 60 * 1000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // Integer division truncates. With 125000 ms left, 125000 / 1000 = 125 s, which gives
            // 2 minutes and 125 % 60 = 5 seconds, shown as "02:05".
            val minutes = millisUntilFinished / 1000 / 60
            val seconds = millisUntilFinished / 1000 % 60

            _otpUiState.update {
                it.copy(
                    otpTimer = String.format("%02d:%02d", minutes, seconds)
                )
            }
        }

        // Marks the code as expired. otpVerify refuses to call the server while this flag is true,
        // and within this class only otpResend sets it back to false.
        override fun onFinish() {
            _otpUiState.update {
                it.copy(
                    isOtpTimedOut = true
                )
            }
        }

    }

    /**
     * The countdown begins as soon as the ViewModel is created, not when a server call succeeds.
     */
    init {
        otpTimer.start()
    }

    /**
     * Cancelling first stops the current countdown, so start() begins again from the full four
     * minutes.
     */
    private fun resetTimer() {
        otpTimer.cancel()
        otpTimer.start()
    }

    /**
     * Stops the timer when the ViewModel is discarded, so onTick and onFinish no longer write to
     * its state.
     */
    override fun onCleared() {
        otpTimer.cancel()
    }

    /**
     * Stores each UI input in state without validation. otpResend and otpVerify later read these
     * values back from state to build their requests.
     */
    fun onEvent(
        otpUiEvent: OtpUiEvent
    ) {
        when (otpUiEvent) {
            is OtpUiEvent.EmailOfUser -> {
                _otpUiState.update {
                    it.copy(
                        email = otpUiEvent.email
                    )
                }
            }

            is OtpUiEvent.PasswordOfUser -> {
                _otpUiState.update { it.copy(password = otpUiEvent.password) }
            }

            is OtpUiEvent.ToResetPassword -> {
                _otpUiState.update { it.copy(toResetPass = otpUiEvent.toResetPassword) }
            }

            is OtpUiEvent.OtpEntered -> {
                _otpUiState.update { it.copy(enteredOtp = otpUiEvent.otp) }
            }

            is OtpUiEvent.IsLastDigit -> {
                _otpUiState.update { it.copy(isLastDigit = otpUiEvent.isLastDigit) }
            }

            is OtpUiEvent.FCMTokenGenerate -> {
                _otpUiState.update { it.copy(fcm_token = otpUiEvent.fcm_token) }
            }

            // The navigation flags are one-shot. otpVerify sets them, and the UI sends these Clear
            // events after navigating, so a later collection of the same state does not trigger
            // navigation again.
            OtpUiEvent.ClearNavigationToResetPassword -> {
                _otpUiState.update { it.copy(navigateToResetPasswordScreen = false) }
            }

            OtpUiEvent.ClearNavigationToSubscribeScreen -> {
                _otpUiState.update { it.copy(navigateToSubscribeScreen = false) }
            }

            // Only the content is cleared. toggleSnackbar keeps its last value and is flipped
            // again by the next message.
            OtpUiEvent.ClearSnackbarContent -> {
                _otpUiState.update { it.copy(snackbarContent = null)}
            }
        }
    }

    companion object {
        /**
         * Log tag, also used as the prefix of the resend log tags.
         */
        const val TAG = "OtpViewModel"
    }

    /**
     * Returns the launched Job. Once loading is set to true, each of the success, error and
     * exception handlers sets it back to false.
     */
    fun otpResend() =
        viewModelScope.launch(dispatcher.io) {
            // Checked before setting loading, so an invalid email never shows the loading state
            // or reaches the network.
            if (otpUiState.value.email.isValidEmail().not()) {
                Log.d(TAG, "isValidEmail_otpResend")
                // toggleSnackbar is flipped on every message, so the state changes even when the
                // same text was shown before, and the UI can react to a repeated message.
                _otpUiState.update {
                    it.copy(
                        snackbarContent = SnackbarContent("Incorrect credentials", null, SnackbarDuration.Short),
                        toggleSnackbar = !_otpUiState.value.toggleSnackbar
                    )
                }
                return@launch
            }
            _otpUiState.update {
                it.copy(
                    loading = true
                )
            }

            // The request carries only the email. Success, error and exception are each handled by
            // the chained callbacks below.
            authRepository.otpResend(OtpResendRequest(otpUiState.value.email)).onSuccess {
                Log.d(TAG + " Resend Success", it.toString())
                _otpUiState.update {
                    it.copy(
                        isOtpTimedOut = false,
                        isOtpResent = true,
                        loading = false,
                        snackbarContent = SnackbarContent("OTP Resent", null, SnackbarDuration.Short),
                        toggleSnackbar = !_otpUiState.value.toggleSnackbar
                    )
                }
                // A successful resend restarts the full four-minute countdown, and isOtpTimedOut
                // was cleared just above, so otpVerify accepts codes again.
                resetTimer()
            }.onError { code, message ->
                Log.d(TAG + " Resend Error", "code = $code, message = $message")
                _otpUiState.update {
                    it.copy(
                        isOtpTimedOut = false,
                        isOtpResent = false,
                        loading = false,
                        snackbarContent = SnackbarContent("Error while re-sending OTP", null, SnackbarDuration.Short),
                        toggleSnackbar =  !_otpUiState.value.toggleSnackbar
                    )
                }
            }.onException { e ->
                _otpUiState.update {
                    // The exception message is shown to the user as is, after the "Exception : "
                    // prefix.
                    it.copy(
                        isOtpTimedOut = false,
                        isOtpResent = false,
                        loading = false,
                        snackbarContent = SnackbarContent("Exception : ${e.message}", null, SnackbarDuration.Short),
                        toggleSnackbar = !_otpUiState.value.toggleSnackbar
                    )
                }
                Log.d(TAG + " Resend Exception", e.toString())
            }
        }

    /**
     * The checks run in order: an expired code is reported before a bad email, and neither check
     * sets loading or calls the server.
     */
    fun otpVerify() =
        viewModelScope.launch(dispatcher.io) {
            if (otpUiState.value.isOtpTimedOut) {
                Log.d(TAG, "isOtpTimedOut_otpVerify")
                _otpUiState.update {
                    it.copy(
                        snackbarContent = SnackbarContent("OTP Expired", null, SnackbarDuration.Short),
                        toggleSnackbar = !_otpUiState.value.toggleSnackbar
                    )
                }
                return@launch
            }
            if (otpUiState.value.email.isValidEmail().not()) {
                Log.d(TAG, "isValidEmail_otpVerify")
                _otpUiState.update {
                    it.copy(
                        snackbarContent = SnackbarContent("Invalid credentials", null, SnackbarDuration.Short),
                        toggleSnackbar = !_otpUiState.value.toggleSnackbar
                    )
                }
                return@launch
            }
            // Loading stays true across the verification call and, outside the reset flow, across
            // the login call that follows it.
            _otpUiState.update {
                it.copy(
                    loading = true
                )
            }
            // The OTP sent is whatever OtpEntered last stored. Nothing here checks its length or
            // whether isLastDigit is set.
            authRepository.otpVerification(
                OtpVerificationRequest(
                    email = otpUiState.value.email,
                    otp = otpUiState.value.enteredOtp
                )
            ).onSuccess {
                Log.d(TAG, "Verify Success")
                // In the reset-password flow, login is skipped. Here navigateToResetPasswordScreen is
                // true and navigateToSubscribeScreen is false.
                if(otpUiState.value.toResetPass){
                    _otpUiState.update { it.copy(
                        loading = false,
                        navigateToSubscribeScreen = !_otpUiState.value.toResetPass,
                        navigateToResetPasswordScreen = _otpUiState.value.toResetPass,
                        snackbarContent = SnackbarContent("OTP Verified", null, SnackbarDuration.Short),
                        toggleSnackbar = !_otpUiState.value.toggleSnackbar
                    ) }
                    // This return ends only the onSuccess handler, so the login below is not
                    // reached and no token is saved.
                    return@onSuccess
                }
                // Outside the reset flow, the verified account is logged in with the email,
                // password and FCM token held in state.
                authRepository.login(
                    LoginRequest(
                        email = otpUiState.value.email,
                        password = otpUiState.value.password,
                        fcm_token = otpUiState.value.fcm_token
                    )
                ).onSuccess {
                    Log.d(TAG, "LOGIN success")
                    // The token is saved only when the returned user has a non-null
                    // email_verified_at. Otherwise the state below still navigates to the
                    // subscribe screen, but no token is stored.
                    if(it.user.email_verified_at != null) {
                        authRepository.saveToken(it.token)
                    }
                    // Here toResetPass is false, so navigateToSubscribeScreen becomes true and
                    // navigateToResetPasswordScreen becomes false.
                    _otpUiState.update {
                        it.copy(
                            loading = false,
                            navigateToSubscribeScreen = !_otpUiState.value.toResetPass,
                            navigateToResetPasswordScreen = _otpUiState.value.toResetPass,
                            snackbarContent = SnackbarContent("OTP Verified", null, SnackbarDuration.Short),
                            toggleSnackbar = !_otpUiState.value.toggleSnackbar
                        )
                    }
                }.onError { code, message ->
                    Log.d(TAG, "LOGIN  ERROR code = $code, message = $message")
                    // A login failure falls back to "Error" when no message is returned. No
                    // navigation flag is set, so the screen stays where it is.
                    _otpUiState.update {
                        it.copy(
                            loading = false,
                            snackbarContent = SnackbarContent(message ?: "Error", null, SnackbarDuration.Short),
                            toggleSnackbar = !_otpUiState.value.toggleSnackbar
                        )
                    }
                }.onException { e ->
                    Log.d(TAG, "LOGIN EXCEPTION $e")
                    _otpUiState.update {
                        it.copy(
                            loading = false,
                            snackbarContent = SnackbarContent("Exception : ${e.message}", null, SnackbarDuration.Short),
                            toggleSnackbar = !_otpUiState.value.toggleSnackbar
                        )
                    }
                }
            }.onError { code, message ->
                _otpUiState.update {
                    // A rejected OTP leaves the timer running and the entered code in state, so
                    // another attempt is possible until the countdown ends.
                    it.copy(
                        loading = false,
                        snackbarContent = SnackbarContent(message!!, null, SnackbarDuration.Short),
                        toggleSnackbar = !_otpUiState.value.toggleSnackbar
                    )
                }
                Log.d(TAG, "code = $code, message = $message")
            }.onException { e ->
                _otpUiState.update {
                    // Exceptions from the verification call use the "Validation Failed" prefix,
                    // unlike the "Exception" prefix used when login throws.
                    it.copy(
                        loading = false,
                        snackbarContent = SnackbarContent("Validation Failed : ${e.message}", null, SnackbarDuration.Short),
                        toggleSnackbar = !_otpUiState.value.toggleSnackbar
                    )
                }
                Log.d(TAG, e.toString())
            }
        }
}
