/*
 * Describes one task inside a calendar day; its times, hours spent and creation stamp are all
 * strings.
 */
package com.fensalio.happinesscalculator.data.models.response.calendar

data class TasksOfDay(
    val category_id: Int,
    val created_at: String,
    val end_time: String,
    val hours_spent: String,
    val icon_id: Int,
    val icon_url: String,
    val name: String,
    val ocurance_type: Int,
    val score: Int,
    val start_time: String,
    val task_id: Int
)
