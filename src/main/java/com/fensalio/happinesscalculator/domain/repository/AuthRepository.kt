/*
 * Declares the sign-in and account operations as suspending calls. Only login and socialLogin
 * return a LoginResponse inside NetworkResult; the other request-taking calls return NetworkResult
 * of Unit, so a caller learns only success or failure. The last three methods are not wrapped:
 * writeSkipSplashBool and saveToken return nothing, and getToken returns a plain nullable string.
 */
package com.fensalio.happinesscalculator.domain.repository

import com.fensalio.happinesscalculator.data.models.new_responses.authentication.login.LoginResponse
import com.fensalio.happinesscalculator.data.models.request.ForgotPasswordRequest
import com.fensalio.happinesscalculator.data.models.request.LoginRequest
import com.fensalio.happinesscalculator.data.models.request.OtpResendRequest
import com.fensalio.happinesscalculator.data.models.request.OtpVerificationRequest
import com.fensalio.happinesscalculator.data.models.request.SignUpRequest
import com.fensalio.happinesscalculator.data.models.request.SocialLoginRequest
import com.fensalio.happinesscalculator.data.models.request.UpdatePasswordRequest
import com.fensalio.happinesscalculator.utils.networkResult.NetworkResult

interface AuthRepository {
    suspend fun login(loginRequest: LoginRequest): NetworkResult<LoginResponse>

    suspend fun socialLogin(socialLoginRequest: SocialLoginRequest): NetworkResult<LoginResponse>

    suspend fun signup(signUpRequest: SignUpRequest): NetworkResult<Unit>

    suspend fun otpVerification(otpVerificationRequest: OtpVerificationRequest): NetworkResult<Unit>

    suspend fun otpResend(otpResendRequest: OtpResendRequest): NetworkResult<Unit>

    suspend fun forgotPassword(forgotPasswordRequest: ForgotPasswordRequest): NetworkResult<Unit>

    suspend fun updatePassword(updatePasswordRequest: UpdatePasswordRequest): NetworkResult<Unit>

    /**
     * deleteAccount takes no request model, so nothing passed in names the account it acts on.
     */
    suspend fun deleteAccount(): NetworkResult<Unit>

    /**
     * With no return value, a caller of writeSkipSplashBool or saveToken cannot tell from the
     * result whether the write took effect.
     */
    suspend fun writeSkipSplashBool(shouldSkip: Boolean)

    suspend fun saveToken(token: String)

    /**
     * The stored token, or null when no user is signed in.
     */
    suspend fun getToken(): String?
}
