/*
 * Carries just a status string, same shape as the resend response.
 */
package com.fensalio.happinesscalculator.data.models.response

data class OtpVerificationResponse(
    val status: String
)
