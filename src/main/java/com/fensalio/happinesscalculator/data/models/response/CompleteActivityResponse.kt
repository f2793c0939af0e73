/*
 * Pairs a status string with a message about completing an activity.
 */
package com.fensalio.happinesscalculator.data.models.response

data class CompleteActivityResponse(
    val status: String,
    val message: String
)
