/*
 * Carries a nullable password-update status that defaults to "success" if omitted.
 */
package com.fensalio.happinesscalculator.data.models.response

data class UpdatePasswordResponse(
    val status: String? = "success"
)
