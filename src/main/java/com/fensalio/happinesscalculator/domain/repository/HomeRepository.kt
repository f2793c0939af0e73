/*
 * Declares the home and calendar reads and the activity writes as suspending calls that return
 * NetworkResult. Dates are passed as plain strings, so the caller must format them.
 */
package com.fensalio.happinesscalculator.domain.repository

import com.fensalio.happinesscalculator.data.models.response.calendar.CalenderData
import com.fensalio.happinesscalculator.data.models.response.home_response.HomeData
import com.fensalio.happinesscalculator.data.models.response.recent_activities.RecentAndAdminActivities
import com.fensalio.happinesscalculator.utils.networkResult.NetworkResult

interface HomeRepository {

    /**
     * Only this read also takes a time zone string; getDataByDate and getDataByDateForCalender
     * take the date alone, though all three return HomeData.
     */
    suspend fun getHomeDataOfDate(date: String, timeZone: String): NetworkResult<HomeData>

    suspend fun getDataByDate(date: String): NetworkResult<HomeData>
    suspend fun getDataByDateForCalender(date: String): NetworkResult<HomeData>

    /**
     * Takes one date string, but returns a list of CalenderData rather than a single HomeData.
     */
    suspend fun getMonthData(
        date: String
    ): NetworkResult<List<CalenderData>>


    /**
     * is_completed is passed as an Int, not a Boolean; time_spent is in seconds.
     */
    suspend fun completeActivity(
        taskId: Int, is_completed: Int, score: Int, time_spent: Int, day: Int
    ): NetworkResult<Unit>

    /**
     * id is the activity's weekly_activity_id.
     */
    suspend fun deleteActivity(id: Int): NetworkResult<Unit>

    /**
     * Takes no arguments and returns both kinds of activity in one RecentAndAdminActivities value.
     */
    suspend fun getRecentAndAdminActivity(): NetworkResult<RecentAndAdminActivities>
}
