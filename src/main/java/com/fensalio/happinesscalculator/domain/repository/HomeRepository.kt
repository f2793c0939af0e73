package com.fensalio.happinesscalculator.domain.repository

import com.fensalio.happinesscalculator.data.models.response.calendar.CalenderData
import com.fensalio.happinesscalculator.data.models.response.home_response.HomeData
import com.fensalio.happinesscalculator.data.models.response.recent_activities.RecentAndAdminActivities
import com.fensalio.happinesscalculator.utils.networkResult.NetworkResult

/**
 * Contract for day, month and activity data.
 */
interface HomeRepository {

    /**
     * Only this date lookup also takes a timeZone; the other lookups pass the date alone.
     */
    suspend fun getHomeDataOfDate(date: String, timeZone: String): NetworkResult<HomeData>

    suspend fun getDataByDate(date: String): NetworkResult<HomeData>
    suspend fun getDataByDateForCalender(date: String): NetworkResult<HomeData>

    suspend fun getMonthData(
        date: String
    ): NetworkResult<List<CalenderData>>


    /**
     * isTaskCompleted is passed as an Int, not a Boolean.
     */
    suspend fun completeActivity(
        taskId: Int, isTaskCompleted: Int, score: Int, timeSpent: Int, dayId: Int
    ): NetworkResult<Unit>

    suspend fun deleteActivity(taskId: Int): NetworkResult<Unit>

    /**
     * A success may still carry null, so callers must check the payload.
     */
    suspend fun getRecentAndAdminActivity(): NetworkResult<RecentAndAdminActivities?>
}
