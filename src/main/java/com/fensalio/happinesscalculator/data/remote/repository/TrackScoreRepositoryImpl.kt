/*
 * Fetches score-tracking data for a date and a type string. It hands both to TrackScoreService
 * after a Bearer header built from GetTokenUseCase's token.
 */
package com.fensalio.happinesscalculator.data.remote.repository

import com.fensalio.happinesscalculator.data.models.response.track_score_response.TrackScoreData
import com.fensalio.happinesscalculator.data.remote.TrackScoreService
import com.fensalio.happinesscalculator.domain.repository.TrackScoreRepository
import com.fensalio.happinesscalculator.domain.use_cases.GetTokenUseCase
import com.fensalio.happinesscalculator.utils.networkResult.NetworkResult

import javax.inject.Inject

class TrackScoreRepositoryImpl @Inject constructor(
    private val trackScoreService: TrackScoreService,
    private val getTokenUseCase: GetTokenUseCase
) : TrackScoreRepository {

    override suspend fun getTrackScoreData(
        date: String,
        type: String
    ): NetworkResult<TrackScoreData> {
        // Date and type go through unparsed, so their formats are whatever TrackScoreService
        // accepts.
        return trackScoreService.getTrackScoreData(
            "Bearer ${getTokenUseCase.invoke()}",
            date, type
        )

    }

}
