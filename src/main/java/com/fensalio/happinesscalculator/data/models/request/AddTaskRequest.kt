/*
 * Groups a new task's fields; both times are unchecked strings, and category, icon and occurrence
 * are plain Ints.
 */
package com.fensalio.happinesscalculator.data.models.request

data class  AddTaskRequest(
    val task_name: String,
    val color_code: String,
    val task_category: Int,
    val day: Int,
    val start_time :String,
    val end_time :String,
    val icon_id : Int,
    val occurance_type: Int
)
