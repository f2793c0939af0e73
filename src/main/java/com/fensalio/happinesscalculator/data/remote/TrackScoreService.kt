/*
 * Loads score-tracking data for a date and a type, both sent as unencoded-by-caller query strings
 * with the Authorization header.
 */
package com.fensalio.happinesscalculator.data.remote

import com.fensalio.happinesscalculator.data.models.response.track_score_response.TrackScoreData
import com.fensalio.happinesscalculator.utils.networkResult.NetworkResult
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface TrackScoreService {

    @GET("track-score")
    suspend fun getTrackScoreData(
        @Header("Authorization")token:String,
        @Query("date")date : String,
        @Query("type")type: String
    ):NetworkResult<TrackScoreData>

}
