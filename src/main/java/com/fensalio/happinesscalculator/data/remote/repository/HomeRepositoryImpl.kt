/*
 * Forwards the home-screen, calendar and activity calls to HomeService. Each call adds a Bearer
 * header built from the token that GetTokenUseCase returns at that moment. Most methods pass their
 * date strings through untouched. completeActivity is the exception: it builds the request date
 * itself from the current local date and a weekday number. Results come back as HomeService's
 * NetworkResult with no mapping, so success and error handling stay with the caller.
 */
package com.fensalio.happinesscalculator.data.remote.repository

import com.fensalio.happinesscalculator.data.models.request.CompleteActivityRequest
import com.fensalio.happinesscalculator.data.models.request.DeleteActivityRequest
import com.fensalio.happinesscalculator.data.models.response.calendar.CalenderData
import com.fensalio.happinesscalculator.data.models.response.home_response.HomeData
import com.fensalio.happinesscalculator.data.models.response.recent_activities.RecentAndAdminActivities
import com.fensalio.happinesscalculator.data.remote.HomeService
import com.fensalio.happinesscalculator.domain.repository.HomeRepository
import com.fensalio.happinesscalculator.domain.use_cases.GetTokenUseCase
import com.fensalio.happinesscalculator.utils.networkResult.NetworkResult

import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.DateTimeFormatter

import javax.inject.Inject

class HomeRepositoryImpl @Inject constructor(
    private val getTokenUseCase: GetTokenUseCase,
    private val homeService: HomeService
) : HomeRepository {
    override suspend fun getHomeDataOfDate(date: String, timeZone: String): NetworkResult<HomeData> {
        // The service's argument order is token, time zone, date, the reverse of this method's
        // date, timeZone; keep the mapping in step when editing either signature.
        return homeService.getHomeDataOfDate("Bearer ${getTokenUseCase.invoke()}", timeZone, date)
    }

    override suspend fun getDataByDate(date: String): NetworkResult<HomeData> {
        return homeService.getDataByDate("Bearer ${getTokenUseCase.invoke()}", date)
    }

    override suspend fun getDataByDateForCalender(date: String): NetworkResult<HomeData> {
        return homeService.getDataByDateForCalender("Bearer ${getTokenUseCase.invoke()}", date)
    }

    /**
     * Maps the parameters onto CompleteActivityRequest fields: score becomes after_task_feel and
     * time_spent becomes seconds_spent. A day outside 1..7 makes DayOfWeek.of throw
     * DateTimeException before any request is sent. LocalDate.now() uses the device's default
     * zone. If today is a Wednesday, day 1 gives the Monday two days earlier and day 7 the Sunday
     * four days later.
     */
    override suspend fun completeActivity(
        taskId: Int,
        is_completed: Int,
        score: Int,
        time_spent: Int,
        day: Int
    ): NetworkResult<Unit> {
        // The completion date is the given day (1 Monday..7 Sunday) of the current week. It is
        // formatted with slashes and zero-padded month and day, e.g. "yyyy/03/05".
        return homeService.completeActivity(
            "Bearer ${getTokenUseCase.invoke()}",
            CompleteActivityRequest(
                task_id = taskId,
                is_task_completed = is_completed,
                after_task_feel = score,
                date = LocalDate.now().with(DayOfWeek.of(day)).format(DateTimeFormatter.ofPattern("yyyy/MM/dd")),
                seconds_spent = time_spent
            )
        )
    }

    /**
     * Only the id (the activity's weekly_activity_id) is sent, as DeleteActivityRequest's
     * activity_id.
     */
    override suspend fun deleteActivity(id: Int): NetworkResult<Unit> {
        return homeService.deleteActivity(
            "Bearer ${getTokenUseCase.invoke()}",
            DeleteActivityRequest(activity_id = id)
        )
    }

    override suspend fun getRecentAndAdminActivity(): NetworkResult<RecentAndAdminActivities> {
        return homeService.getRecentAndAdminActivity("Bearer ${getTokenUseCase.invoke()}")
    }

    override suspend fun getMonthData(date: String): NetworkResult<List<CalenderData>> {
        return homeService.getCalendarMonthData("Bearer ${getTokenUseCase.invoke()}", date)
    }
}
