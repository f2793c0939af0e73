/*
 * Holds an optional error message, which defaults to "Unknown Error" when omitted, plus an
 * optional list of error strings.
 */
package com.fensalio.happinesscalculator.data.models.response

data class ErrorResponse(
    val message: String? = "Unknown Error",
    val error: List<String>?
)
