/*
 * Names an edit by both task id and weekly activity id, plus the new display fields.
 */
package com.fensalio.happinesscalculator.data.models.request

data class EditTaskRequest(
    val task_id: Int,
    val weekly_activity_id: Int,
    val name: String,
    val color_code: String,
    val category_id: Int,
    val icon_id: Int
)
