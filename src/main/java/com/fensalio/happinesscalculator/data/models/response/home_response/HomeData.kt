/*
 * Carries the home summary for a day: categorized activities plus daily and weekly scores and
 * percentages. Only today_completed_activity_count and total_activity_count default to 0, so a
 * constructor call can omit them, while every other field must be supplied.
 */
package com.fensalio.happinesscalculator.data.models.response.home_response

data class HomeData(
    val activities: Activities,
    val activity_completed_percentage: Int,
    val today_completed_activity_count: Int = 0,
    val total_activity_count: Int = 0,
    val daily_percentage: Double,
    val day: String,
    val today_score: Int,
    val today_total_score: Int,
    val weekly_percentage: Double,
    val weekly_score: Int,
    val weekly_total_score: Int
)
