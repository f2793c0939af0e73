/*
 * Holds the single, non-null status string of a signup reply.
 */
package com.fensalio.happinesscalculator.data.models.response

data class SignupResponse (
    val status:String
)
