package com.fensalio.happinesscalculator.data.models.new_responses.authentication.login

/**
 * The answer to login and auth/social: the bearer token for later calls and the signed-in user,
 * whose email_verified_at is null while the email is unverified.
 */
data class LoginResponse(
    val token: String,
    val user: User
)
