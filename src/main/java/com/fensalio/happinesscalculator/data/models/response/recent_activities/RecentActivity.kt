/*
 * Immutable record of one task's icon, category, day, and start and end time strings.
 */
package com.fensalio.happinesscalculator.data.models.response.recent_activities

data class RecentActivity(
    val category: Int,
    val day: Int,
    val end_time: String,
    val icon_id: Int,
    val icon_url: String,
    val name: String,
    val start_time: String,
    val task_id: Int
)
