/*
 * Holds a nullable status that defaults to "success" when no value is passed.
 */
package com.fensalio.happinesscalculator.data.models.response

data class ForgotPasswordResponse(
    val status: String? = "success"
)
