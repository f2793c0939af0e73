/*
 * Backs the authentication domain calls by handing each request object straight to AuthService and
 * returning its NetworkResult unchanged, with no retry, mapping or caching here. Only
 * deleteAccount attaches credentials: it reads the stored token through GetTokenUseCase and sends
 * it as a "Bearer <token>" header. Token and splash-skip storage go through injected use cases, so
 * login and socialLogin persist nothing themselves. A caller has to pass the token to saveToken
 * before deleteAccount can send it.
 */
package com.fensalio.happinesscalculator.data.remote.repository

import com.fensalio.happinesscalculator.data.models.new_responses.authentication.login.LoginResponse
import com.fensalio.happinesscalculator.data.models.request.ForgotPasswordRequest
import com.fensalio.happinesscalculator.data.models.request.LoginRequest
import com.fensalio.happinesscalculator.data.models.request.OtpResendRequest
import com.fensalio.happinesscalculator.data.models.request.OtpVerificationRequest
import com.fensalio.happinesscalculator.data.models.request.SignUpRequest
import com.fensalio.happinesscalculator.data.models.request.SocialLoginRequest
import com.fensalio.happinesscalculator.data.models.request.UpdatePasswordRequest
import com.fensalio.happinesscalculator.data.remote.AuthService
import com.fensalio.happinesscalculator.domain.repository.AuthRepository
import com.fensalio.happinesscalculator.domain.use_cases.GetTokenUseCase
import com.fensalio.happinesscalculator.domain.use_cases.SaveTokenUseCase
import com.fensalio.happinesscalculator.domain.use_cases.WriteSkipSplashBoolUseCase
import com.fensalio.happinesscalculator.utils.networkResult.NetworkResult

import javax.inject.Inject

class AuthRepositoryImpl @Inject constructor(
    private val authService: AuthService,
    private val saveTokenUseCase: SaveTokenUseCase,
    private val getTokenUseCase: GetTokenUseCase,
    private val writeSkipSplashBoolUseCase: WriteSkipSplashBoolUseCase
) : AuthRepository {
    override suspend fun signup(signUpRequest: SignUpRequest): NetworkResult<Unit> {
        return  authService.signup(signUpRequest)
    }

    override suspend fun otpVerification(otpVerificationRequest: OtpVerificationRequest): NetworkResult<Unit> {
        return authService.otpVerify(otpVerificationRequest)
    }

    override suspend fun forgotPassword(forgotPasswordRequest: ForgotPasswordRequest): NetworkResult<Unit> {
        return authService.forgotPassword(forgotPasswordRequest)
    }

    override suspend fun updatePassword(updatePasswordRequest: UpdatePasswordRequest): NetworkResult<Unit> {
        return authService.updatePassword(updatePasswordRequest)
    }

    override suspend fun otpResend(otpResendRequest: OtpResendRequest): NetworkResult<Unit> {
        return  authService.otpResend(otpResendRequest)
    }

    /**
     * Returns the server's LoginResponse as is; any token it carries is not stored here.
     */
    override suspend fun login(loginRequest: LoginRequest): NetworkResult<LoginResponse> {
        return  authService.login(loginRequest)
    }

    override suspend fun socialLogin(socialLoginRequest: SocialLoginRequest): NetworkResult<LoginResponse> {
        return authService.socialLogin(socialLoginRequest)
    }

    override suspend fun deleteAccount(): NetworkResult<Unit> {
        // The token is read at call time, not at construction, so a token saved later is still
        // picked up; the header is built by plain string templating.
        return authService.deleteAccount("Bearer ${getTokenUseCase.invoke()}")
    }

    /**
     * Stores the token only through SaveTokenUseCase; nothing here checks it for being blank
     * before it is written.
     */
    override suspend fun saveToken(token: String) {
        saveTokenUseCase.invoke(token)
    }

    override suspend fun getToken(): String? {
        return getTokenUseCase.invoke()
    }

    override suspend fun writeSkipSplashBool(shouldSkip: Boolean) {
        writeSkipSplashBoolUseCase.invoke(shouldSkip)
    }


}
