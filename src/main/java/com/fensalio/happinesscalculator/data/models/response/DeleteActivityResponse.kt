/*
 * Pairs a status string with a message about deleting an activity.
 */
package com.fensalio.happinesscalculator.data.models.response

data class DeleteActivityResponse(
    val status: String,
    val message: String
)
