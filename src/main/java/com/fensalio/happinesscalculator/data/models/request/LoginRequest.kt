/*
 * Bundles email, password and fcm_token strings into one immutable value; none may be null.
 */
package com.fensalio.happinesscalculator.data.models.request

data class LoginRequest(
    val email: String,
    val password: String,
    val fcm_token: String
)
