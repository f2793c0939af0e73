/*
 * Wraps a list of Data contact records together with a message and status string.
 */
package com.fensalio.happinesscalculator.data.models.response

data class ContactDetailsResponse(
    val data: List<Data>,
    val message: String,
    val status: String
)
