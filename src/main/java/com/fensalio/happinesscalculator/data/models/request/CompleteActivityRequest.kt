/*
 * Reports a finished task; is_task_completed is an Int flag and date is an unchecked string.
 */
package com.fensalio.happinesscalculator.data.models.request

data class CompleteActivityRequest(
    val task_id : Int,
    val is_task_completed: Int,
    val after_task_feel: Int,
    val date : String,
    val seconds_spent: Int
)
