/*
 * Pairs an email with an otp string; both are non-null.
 */
package com.fensalio.happinesscalculator.data.models.request

data class OtpVerificationRequest(
    val email: String,
    val otp: String
)
