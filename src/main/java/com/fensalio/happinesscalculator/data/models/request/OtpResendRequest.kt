/*
 * Holds only an email string; equality and copy come from data class.
 */
package com.fensalio.happinesscalculator.data.models.request

data class OtpResendRequest(
    val email: String
)
