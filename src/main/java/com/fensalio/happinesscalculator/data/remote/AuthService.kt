/*
 * Declares the authentication endpoints for Retrofit, resolved against the base URL of whatever
 * Retrofit instance creates it. Each call is a suspend function that returns a NetworkResult
 * rather than throwing or returning a raw Response, which depends on a matching call adapter
 * registered on that instance. Every endpoint except deleteAccount sends a request object as the
 * body. Only login and socialLogin return data, a LoginResponse, and the rest return
 * NetworkResult<Unit>.
 */
package com.fensalio.happinesscalculator.data.remote

import com.fensalio.happinesscalculator.data.models.new_responses.authentication.login.LoginResponse
import com.fensalio.happinesscalculator.data.models.request.ForgotPasswordRequest
import com.fensalio.happinesscalculator.data.models.request.LoginRequest
import com.fensalio.happinesscalculator.data.models.request.OtpResendRequest
import com.fensalio.happinesscalculator.data.models.request.OtpVerificationRequest
import com.fensalio.happinesscalculator.data.models.request.SignUpRequest
import com.fensalio.happinesscalculator.data.models.request.SocialLoginRequest
import com.fensalio.happinesscalculator.data.models.request.UpdatePasswordRequest
import com.fensalio.happinesscalculator.utils.networkResult.NetworkResult
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface AuthService {
    @POST("sign-up")
    suspend fun signup(@Body signUpRequest: SignUpRequest): NetworkResult<Unit>

    @POST("otp-verify")
    suspend fun otpVerify(@Body otpVerificationRequest: OtpVerificationRequest): NetworkResult<Unit>

    @POST("login")
    suspend fun login(@Body loginRequest: LoginRequest): NetworkResult<LoginResponse>

    @POST("forgot-password")
    suspend fun forgotPassword(@Body forgotPasswordRequest: ForgotPasswordRequest): NetworkResult<Unit>

    @POST("otp-resend")
    suspend fun otpResend(@Body otpResendRequest: OtpResendRequest): NetworkResult<Unit>

    @POST("update-password")
    suspend fun updatePassword(@Body updatePasswordRequest: UpdatePasswordRequest):NetworkResult<Unit>

    /**
     * The token is sent as the Authorization header exactly as given, so the caller has to add any
     * scheme prefix itself.
     */
    @POST("delete-account")
    suspend fun deleteAccount(@Header ("Authorization")token: String):NetworkResult<Unit>

    /**
     * Returns the same LoginResponse type as login, so both sign-in paths can be handled by one
     * response handler.
     */
    @POST("auth/social")
    suspend fun socialLogin( @Body socialLoginRequest: SocialLoginRequest):NetworkResult<LoginResponse>
}
