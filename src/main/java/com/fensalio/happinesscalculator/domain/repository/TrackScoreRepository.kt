package com.fensalio.happinesscalculator.domain.repository

import com.fensalio.happinesscalculator.data.models.response.track_score_response.TrackScoreData
import com.fensalio.happinesscalculator.utils.networkResult.NetworkResult

/**
 * Contract for fetching score tracking data.
 */
interface TrackScoreRepository {

    /**
     * date is yyyy/MM/dd; type is daily, weekly or monthly.
     */
    suspend fun getTrackScoreData(date: String, type: String): NetworkResult<TrackScoreData>
}
