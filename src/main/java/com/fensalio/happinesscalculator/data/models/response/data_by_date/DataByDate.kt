/*
 * Bundles a date's grouped activities with its daily and weekly scores, totals and percentages,
 * all as integers.
 */
package com.fensalio.happinesscalculator.data.models.response.data_by_date

data class DataByDate(
    val activities: ActivitiesByDate,
    val day: String,
    val today_score: Int,
    val today_total_score: Int,
    val daily_percentage: Int,
    val weekly_score: Int,
    val weekly_total_score: Int,
    val weekly_percentage: Int,
    val activity_completed_percentage: Int
)
