/*
 * Carries just a status string as the result of a resend.
 */
package com.fensalio.happinesscalculator.data.models.response

data class OtpResendResponse(
    val status: String
)
