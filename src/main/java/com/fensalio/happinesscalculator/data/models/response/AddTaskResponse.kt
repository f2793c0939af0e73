/*
 * Pairs a status string with a message about the outcome of adding a task.
 */
package com.fensalio.happinesscalculator.data.models.response

data class AddTaskResponse(
    val status:String,
    val message: String
)
