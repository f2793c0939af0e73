/*
 * Holds one non-null email string; equality and copy come from data class.
 */
package com.fensalio.happinesscalculator.data.models.request

data class ForgotPasswordRequest(
    val email: String
)
