/*
 * Groups the score totals and averages, the hour progress strings and percentage, a message, and a
 * list of PreviousScore entries.
 */
package com.fensalio.happinesscalculator.data.models.response.track_score_response

data class TrackScoreData(
    val avg_score: Double,
    val percentage: Double,
    val happiness_score: Int,
    val time_spent: String,
    val total_hours: Int,
    val message: String,
    val remaining_hour: String,
    val hours_completed_percentage: Double,
    val previous_score: List<PreviousScore>,
    val total_happiness_score: Int
)
