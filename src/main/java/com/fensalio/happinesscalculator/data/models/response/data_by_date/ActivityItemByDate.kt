/*
 * One activity on a date; start, end, score and hours may be null, and color_code defaults to an
 * empty string.
 */
package com.fensalio.happinesscalculator.data.models.response.data_by_date

data class ActivityItemByDate(
    val task_id: Int,
    val name: String,
    val icon_id: Int,
    val icon_url: String,
    val color_code: String?="",
    val start_time: String?,
    val end_time: String?,
    val score: Int?,
    val hours_spent: Int?,
    val occurance_type: String,
    val created_at: String
)
