/*
 * Wraps one TrackScoreData payload together with a status string.
 */
package com.fensalio.happinesscalculator.data.models.response.track_score_response

data class TrackScoreResponse(
    val data: TrackScoreData,
    val status: String
)
