/*
 * Holds score figures, time-spent figures, the selected tracking period and a list of earlier
 * scores, starting on Daily with no history.
 */
package com.fensalio.happinesscalculator.domain.model.task_tracker

import com.fensalio.happinesscalculator.data.models.response.track_score_response.PreviousScore
import com.fensalio.happinesscalculator.utils.TrackScoreType

/**
 * scoreTotal starts at 1 while the other numbers start at 0; hoursSpent and remaining_hour are
 * strings, whereas totalHours is an Int.
 */
data class TaskTrackerUiState(
    val scorePrevious: Int=0,
    val scoreImprovement: Int=0,
    val scoreTotal: Int=1,
    val scoreAverage: Double=0.0,

    val hoursSpent: String = "",
    val remaining_hour: String = "",
    val totalHours: Int=0,
    val percentage: Double = 0.0,
    val timeSpentPercentage: Double = 0.0,
    val timeMessage: String = "",
    val selectedTimePeriod: TrackScoreType = TrackScoreType.Daily,
    val previousActivitiesList: List<PreviousScore> = emptyList()
)
