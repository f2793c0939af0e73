/*
 * Holds one activity entry as raw values with no parsing or checks: start_time, end_time,
 * created_at and hours_spent stay strings, and the ids and score are plain integers.
 */
package com.fensalio.happinesscalculator.data.models.response.home_response

data class ActivityItem(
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
    val task_id: Int,
    val weekly_activity_id: Int
)
