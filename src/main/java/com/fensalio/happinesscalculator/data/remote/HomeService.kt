/*
 * Declares the home-screen and activity endpoints. Three methods hit the same GET home path:
 * getDataByDate and getDataByDateForCalender send identical requests, and getHomeDataOfDate also
 * sends a Timezone header. The date query string is passed through unchanged, so callers control
 * its format. The other methods read month calendar data or recent activities, or post request
 * bodies to mark an activity completed or delete it.
 */
package com.fensalio.happinesscalculator.data.remote

import com.fensalio.happinesscalculator.data.models.request.CompleteActivityRequest
import com.fensalio.happinesscalculator.data.models.request.DeleteActivityRequest
import com.fensalio.happinesscalculator.data.models.response.calendar.CalenderData
import com.fensalio.happinesscalculator.data.models.response.home_response.HomeData
import com.fensalio.happinesscalculator.data.models.response.recent_activities.RecentAndAdminActivities
import com.fensalio.happinesscalculator.utils.networkResult.NetworkResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface HomeService {
    @GET("home")
    suspend fun getDataByDate(
        @Header("Authorization")token: String,
        @Query("date")date: String
    ): NetworkResult<HomeData>


    /**
     * Same request as getDataByDate plus a Timezone header, which lets the server read the date in
     * the caller's zone.
     */
    @GET("home")
    suspend fun getHomeDataOfDate(
        @Header("Authorization")token: String,
        @Header("Timezone")timeZone: String,
        @Query("date")date: String
    ): NetworkResult<HomeData>

    @GET("home")
    suspend fun getDataByDateForCalender(
        @Header("Authorization")token: String,
        @Query("date")date: String
    ): NetworkResult<HomeData>

    @POST("activity-completed")
    suspend fun completeActivity(
        @Header("Authorization")token: String,
        @Body completeActivityRequest: CompleteActivityRequest
    ): NetworkResult<Unit>

    /**
     * Returns a list of per-day entries for the month that contains the given date string.
     */
    @GET("calendar")
    suspend fun getCalendarMonthData(
        @Header("Authorization")token: String,
        @Query("date")date: String
    ): NetworkResult<List<CalenderData>>

    @GET("recent-activities")
    suspend fun getRecentAndAdminActivity(@Header("Authorization") token: String): NetworkResult<RecentAndAdminActivities>

    @POST("delete-activity")
    suspend fun deleteActivity(
        @Header("Authorization")token: String,
        @Body deleteActivityRequest: DeleteActivityRequest
    ): NetworkResult<Unit>
}
