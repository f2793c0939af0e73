/*
 * Pairs a status string with a message from the contact-us request.
 */
package com.fensalio.happinesscalculator.data.models.response

data class ContactUsResponse(
    val status : String,
    val message: String
)
