package com.fensalio.happinesscalculator.data.models.request

/**
 * Sets a new password for email once a reset OTP has been verified. newPassword keeps the
 * camelCase key the backend reads.
 */
data class UpdatePasswordRequest(
    val email: String,
    val newPassword: String
)
