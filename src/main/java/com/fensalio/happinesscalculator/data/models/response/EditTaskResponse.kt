/*
 * Pairs a status string with a message about editing a task.
 */
package com.fensalio.happinesscalculator.data.models.response

data class EditTaskResponse(
    val status: String,
    val message: String
)
