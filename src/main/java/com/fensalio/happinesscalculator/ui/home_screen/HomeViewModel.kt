/*
 * Holds the home screen's state as a single HomeUiState in a StateFlow and rewrites it through
 * copy-based updates. Category and profile-picture changes are applied at once on the calling
 * thread. Picking a weekday turns it into a date in the current week, which getHomeDataOfDate
 * formats and sends with the device time zone to HomeRepository on the IO dispatcher. A successful
 * response replaces the day, score, percentage and activity fields; errors and exceptions are only
 * logged, so the previous state stays in place.
 */
package com.fensalio.happinesscalculator.ui.home_screen

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fensalio.happinesscalculator.domain.model.home.HomeUiState
import com.fensalio.happinesscalculator.domain.repository.HomeRepository
import com.fensalio.happinesscalculator.domain.use_cases.GetProfilePictureUseCase
import com.fensalio.happinesscalculator.utils.DayId
import com.fensalio.happinesscalculator.utils.DispatcherProvider
import com.fensalio.happinesscalculator.utils.networkResult.onError
import com.fensalio.happinesscalculator.utils.networkResult.onException
import com.fensalio.happinesscalculator.utils.networkResult.onSuccess
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.TimeZone
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class HomeViewModel @Inject constructor(
    private val homeRepository: HomeRepository,
    private val getProfilePictureUseCase: GetProfilePictureUseCase,
    private val dispatcher: DispatcherProvider
) : ViewModel() {
    /**
     * The private mutable flow lets only this class write the state, while the UI gets a read-only
     * view of it.
     */
    private val _homeUiState = MutableStateFlow(HomeUiState())
    val homeUiState = _homeUiState.asStateFlow()

    /**
     * Calls the use case synchronously on the caller's thread and stores its result as the profile
     * picture.
     */
    fun loadProfilePic() {
        // update retries its lambda if another writer changed the value in between, so no
        // concurrent field change is lost.
        _homeUiState.update {
            it.copy(profilePic = getProfilePictureUseCase())
        }
    }

    fun onCategorySelected(category: Int) {
        _homeUiState.update {
            it.copy(selectedCategory = category)
        }
    }

    /**
     * The day values match DayOfWeek.value, so 1 is Monday and 7 is Sunday. Any other value is
     * only logged and triggers no request.
     */
    fun onDaySelected(day: Int) {
        when {
            (day == DayOfWeek.MONDAY.value) -> {
                val currentDay = LocalDate.now()
                // with(DayOfWeek) moves within the current Monday-to-Sunday week. If today is a
                // Wednesday, Monday is two days earlier and Sunday is four days later.
                val mondayDay = currentDay.with(DayOfWeek.MONDAY)
                getHomeDataOfDate(mondayDay)
            }

            (day == DayOfWeek.TUESDAY.value) -> {
                val currentDay = LocalDate.now()
                val tuesdayDay = currentDay.with(DayOfWeek.TUESDAY)
                getHomeDataOfDate(tuesdayDay)
            }

            (day == DayOfWeek.WEDNESDAY.value) -> {
                val currentDay = LocalDate.now()
                val wednesdayDay = currentDay.with(DayOfWeek.WEDNESDAY)
                getHomeDataOfDate(wednesdayDay)
            }

            (day == DayOfWeek.THURSDAY.value) -> {
                val currentDay = LocalDate.now()
                val thursdayDay = currentDay.with(DayOfWeek.THURSDAY)
                getHomeDataOfDate(thursdayDay)
            }

            (day == DayOfWeek.FRIDAY.value) -> {
                val currentDay = LocalDate.now()
                val fridayDay = currentDay.with(DayOfWeek.FRIDAY)
                getHomeDataOfDate(fridayDay)
            }

            (day == DayOfWeek.SATURDAY.value) -> {
                val currentDay = LocalDate.now()
                val saturdayDay = currentDay.with(DayOfWeek.SATURDAY)
                getHomeDataOfDate(saturdayDay)
            }

            (day == DayOfWeek.SUNDAY.value) -> {
                val currentDay = LocalDate.now()
                val sundayDay = currentDay.with(DayOfWeek.SUNDAY)
                getHomeDataOfDate(sundayDay)
            }

            else -> {
                Log.d("HomeViewModel", "onDaySelected else branch: day=$day")
            }
        }
    }

    /**
     * The date defaults to today. The returned Job is discarded, so an earlier request is not
     * cancelled and may finish after a later one.
     */
    private fun getHomeDataOfDate(date: LocalDate = LocalDate.now()) = viewModelScope.launch(dispatcher.io) {
        val dateCurrentDateFormatted =
            date.format(DateTimeFormatter.ofPattern("yyyy/MM/dd"))
        // Sends the device's default zone ID, such as a region-style identifier, so the request is
        // resolved in the user's local time zone.
        val timeZone = TimeZone.getDefault().id
        homeRepository.getHomeDataOfDate(dateCurrentDateFormatted, timeZone)
            .onSuccess { response ->
                Log.d("HomeViewModel SUCCESS", response.toString())
                // Runs on the IO dispatcher. This is allowed because StateFlow updates are
                // thread-safe.
                _homeUiState.update {
                    // A day name that matches none of the seven DayId names falls back to MONDAY.
                    it.copy(
                        status = "response.status",
                        selectedDay = when {
                            (response.day == DayId.Monday.nameFull) -> DayOfWeek.MONDAY
                            (response.day == DayId.Tuesday.nameFull) -> DayOfWeek.TUESDAY
                            (response.day == DayId.Wednesday.nameFull) -> DayOfWeek.WEDNESDAY
                            (response.day == DayId.Thursday.nameFull) -> DayOfWeek.THURSDAY
                            (response.day == DayId.Friday.nameFull) -> DayOfWeek.FRIDAY
                            (response.day == DayId.Saturday.nameFull) -> DayOfWeek.SATURDAY
                            (response.day == DayId.Sunday.nameFull) -> DayOfWeek.SUNDAY
                            else -> DayOfWeek.MONDAY
                        },
                        todayScore = response.today_score,
                        todayTotalScore = response.today_total_score,
                        dailyPercentage = response.daily_percentage.toInt(),
                        weeklyScore = response.weekly_score,
                        weeklyTotalScore = response.weekly_total_score,
                        weeklyPercentage = response.weekly_percentage.toInt(),
                        activityCompletedPercentage = response.activity_completed_percentage,
                        done = response.today_completed_activity_count,
                        total = response.total_activity_count,
                        discretionaryActivities = response.activities.discretionary.sortedBy { item ->  item.start_time },
                        mandatoryActivities = response.activities.mandatory.sortedBy { item -> item.start_time },
                        upNextActivities = response.activities.discretionary
                            .plus(response.activities.mandatory)
                            .sortedBy { item -> item.start_time }
                            .filter { item -> item.hours_spent == "00:00" }
                            .filter { item -> homeUiState.value.selectedDay >= LocalDate.now().dayOfWeek }
                    )
                }
            }
            .onError { code, message ->
                Log.d("HomeViewModel ERROR", "code = $code message = $message")
            }
            .onException { throwable ->
                Log.d("HomeViewModel EXCEPTION", throwable.toString())
            }
    }
}
