/*
 * Holds the home activity screen's state in one StateFlow of HomeActivityUiState and changes it in
 * response to UI calls. Every network call runs in its own viewModelScope coroutine on
 * dispatcher.io and writes its outcome back through update with copy. A success fills in lists or
 * scores. An error or exception sets snackBarMessage, which stays until messageDisplayed clears
 * it. Completing or deleting an activity reloads the selected day through onDaySelected. Day loads
 * are kept in dayJob so that a newer one cancels the one before it.
 */
package com.fensalio.happinesscalculator.ui.home_activity_screen

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fensalio.happinesscalculator.data.models.response.home_response.ActivityItem
import com.fensalio.happinesscalculator.data.models.response.home_response.HomeData
import com.fensalio.happinesscalculator.data.models.response.recent_activities.RecentAndAdminActivities
import com.fensalio.happinesscalculator.domain.model.home_activity.HomeActivityUiState
import com.fensalio.happinesscalculator.domain.repository.HomeRepository
import com.fensalio.happinesscalculator.utils.DayId
import com.fensalio.happinesscalculator.utils.DispatcherProvider
import com.fensalio.happinesscalculator.utils.networkResult.onError
import com.fensalio.happinesscalculator.utils.networkResult.onException
import com.fensalio.happinesscalculator.utils.networkResult.onSuccess
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class HomeActivityViewModel @Inject constructor(
    private val homeRepository: HomeRepository,
    private val dispatcher: DispatcherProvider
) : ViewModel() {


    /**
     * update applies its copy function atomically, so several io coroutines can write at once
     * without one overwriting another's fields with stale ones.
     */
    private val _homeActivityUiState = MutableStateFlow(HomeActivityUiState())
    val homeActivityUiState = _homeActivityUiState.asStateFlow()

    /** The latest day load; a new one cancels it, so an older, slower answer can't land last. */
    private var dayJob: Job? = null

    /**
     * The day is an ISO day-of-week number from 1 (Monday) to 7 (Sunday).
     * LocalDate.with(DayOfWeek) moves within the current Monday-to-Sunday week: when today is
     * Wednesday, 1 gives the Monday two days back and 7 gives the Sunday four days ahead. Any
     * other number is only logged, and the state stays as it was.
     */
    fun onDaySelected(day: Int) {
        when (day) {
            DayOfWeek.MONDAY.value -> {
                getDataByDate(LocalDate.now().with(DayOfWeek.MONDAY))
            }

            DayOfWeek.TUESDAY.value -> {
                getDataByDate(LocalDate.now().with(DayOfWeek.TUESDAY))
            }

            DayOfWeek.WEDNESDAY.value -> {
                getDataByDate(LocalDate.now().with(DayOfWeek.WEDNESDAY))
            }

            DayOfWeek.THURSDAY.value -> {
                getDataByDate(LocalDate.now().with(DayOfWeek.THURSDAY))
            }

            DayOfWeek.FRIDAY.value -> {

                getDataByDate(LocalDate.now().with(DayOfWeek.FRIDAY))
            }

            DayOfWeek.SATURDAY.value -> {
                getDataByDate(LocalDate.now().with(DayOfWeek.SATURDAY))
            }

            DayOfWeek.SUNDAY.value -> {
                getDataByDate(LocalDate.now().with(DayOfWeek.SUNDAY))
            }

            else -> {
                Log.d("HomeViewModel", "onDaySelected else branch: day=$day")
            }
        }
    }

    /**
     * Only records the category in state. It starts no load and does not filter the lists held
     * here.
     */
    fun onCategorySelected(category: Int) {

        _homeActivityUiState.update {
            it.copy(selectedCategory = category)
        }



    }


    /**
     * The score is rounded to the nearest Int, with ties going up, so 2.5 sends 3. timeSpent is
     * narrowed with toInt, so values outside the Int range wrap instead of failing. The day sent
     * is the number of the day last loaded into selectedDay, not necessarily today.
     */
    fun onTaskComplete(taskId: Int, isTaskCompleted: Int, score: Float, timeSpent: Long) =
        viewModelScope.launch(dispatcher.io) {


            homeRepository.completeActivity(
                taskId = taskId,
                is_completed = isTaskCompleted,
                score = score.roundToInt(),
                time_spent = timeSpent.toInt(),
                day = _homeActivityUiState.value.selectedDay.value
            )
                .onSuccess {
                    Log.d("HomeActivityViewModel", "onTaskComplete " + it)

                    // Reload the currently selected day after completion
                    onDaySelected(_homeActivityUiState.value.selectedDay.value)

                    // The reload above starts its own coroutine, so this message is set at once
                    // and does not wait for the day's data to arrive.
                    _homeActivityUiState.update {
                        it.copy(snackBarMessage = "Activity Completed")
                    }
                }
                .onError { code, message ->

                    Log.d("HomeActivityViewModel ERROR", "onTaskComplete code = $code message = $message")
                    _homeActivityUiState.update {
                        it.copy(snackBarMessage = message)
                    }
                }
                .onException {
                    Log.d("HomeActivityViewModel EXCEPTION", "onTaskComplete $it")
                    _homeActivityUiState.update {
                        it.copy(snackBarMessage = "Error in completing task")
                    }
                }
        }

    /**
     * The UI calls this after showing a message so that the same message does not appear again on
     * the next collection of the state.
     */
    fun messageDisplayed() {
        _homeActivityUiState.update {
            it.copy(snackBarMessage = null)
        }
    }

    /**
     * Only marks the item in state and makes no repository call. onTaskDeleted later clears the
     * mark on failure but leaves it in place on success.
     */
    fun onTaskDeleteLocal(item: ActivityItem) {
        _homeActivityUiState.update {
            it.copy(deletedItem = item)
        }

    }

    /**
     * The id passed here is the weekly activity id given to deleteActivity. On success, the
     * message is set before the selected day is reloaded.
     */
    fun onTaskDeleted(weeklyActivityId: Int) =
        viewModelScope.launch(dispatcher.io) {


            val result = homeRepository.deleteActivity(id = weeklyActivityId)

            result.onSuccess {
                Log.d("HomeActivityVM SUCCESS", "onTaskComplete " + it)

                _homeActivityUiState.update {
                    it.copy(snackBarMessage = "Activity Deleted")
                }

                onDaySelected(_homeActivityUiState.value.selectedDay.value)


            }.onError { code, message ->
                Log.d("HomeActivityVM ERROR", "onTaskDeleted code = $code message = $message")
                // A failed delete drops deletedItem together with setting the message, so the
                // locally marked item is no longer pending.
                _homeActivityUiState.update {
                    it.copy(deletedItem = null, snackBarMessage = message)
                }

            }.onException {
                Log.d("HomeActivityVM EXCEPTION", "onTaskDeleted $it")
                _homeActivityUiState.update {
                    it.copy(deletedItem = null, snackBarMessage = "Error in deleting activity")
                }

            }

        }
    /**
     * Unlike day loads, this job is not tracked or cancelled. When it is called repeatedly,
     * whichever answer finishes last sets adminActivity and recentActivity.
     */
    fun getRecentAndAdminActivity() =
        viewModelScope.launch(dispatcher.io) {
            val result = homeRepository.getRecentAndAdminActivity()

            result.onSuccess { activities: RecentAndAdminActivities ->
                Log.d("HomeActivityVM SUCCESS", "onTaskComplete " + activities)

                _homeActivityUiState.update {
                    it.copy(adminActivity = activities.admin_activites, recentActivity = activities.recent_activities)
                }
            }.onError { code, message ->
                Log.d("HomeActivityVM ERROR", "onTaskRecent code = $code message = $message")
                _homeActivityUiState.update {
                    it.copy(snackBarMessage = message)
                }

            }.onException {
                Log.d("HomeActivityVM EXCEPTION", "onTaskRecent $it")
                _homeActivityUiState.update {
                    it.copy(snackBarMessage = "Error in get recent activity")
                }

            }

        }

    /**
     * The date is sent as a four-digit year, two-digit month and two-digit day joined by slashes.
     * The launched job replaces dayJob only after it has started, and the previous day load is
     * cancelled then, so only the newest request can write its result. Both activity lists are
     * sorted by start_time in ascending order.
     */
    private fun getDataByDate(date: LocalDate = LocalDate.now()) =
        viewModelScope.launch(dispatcher.io) {

            val dateString = date.format(DateTimeFormatter.ofPattern("yyyy/MM/dd"))
            val result = homeRepository.getDataByDate(date = dateString)


            result.onSuccess { response: HomeData ->

                Log.d("HomeActivityViewModel SUCCESS", response.toString())
                _homeActivityUiState.update {
                    // upNextActivities keeps the whole merged list when the loaded day is today or
                    // later in the week, and none otherwise. Both totals are stored as at least 1,
                    // so a zero or negative total arrives as 1.
                    it.copy(
                        discretionaryActivities = response.activities.discretionary.sortedBy { it.start_time },
                        mandatoryActivities = response.activities.mandatory.sortedBy { it.start_time },
                        selectedDay = when {
                            // selectedDay follows the day name the server returns, not the date
                            // that was requested. A name that matches no DayId nameFull is shown
                            // as Monday.
                            response.day == DayId.Monday.nameFull -> DayOfWeek.MONDAY
                            response.day == DayId.Tuesday.nameFull -> DayOfWeek.TUESDAY
                            response.day == DayId.Wednesday.nameFull -> DayOfWeek.WEDNESDAY
                            response.day == DayId.Thursday.nameFull -> DayOfWeek.THURSDAY
                            response.day == DayId.Friday.nameFull -> DayOfWeek.FRIDAY
                            response.day == DayId.Saturday.nameFull -> DayOfWeek.SATURDAY
                            response.day == DayId.Sunday.nameFull -> DayOfWeek.SUNDAY
                            else -> {
                                DayOfWeek.MONDAY
                            }
                        },

                        todayScore = response.today_score,
                        todayTotalScore = if (response.today_total_score >= 1) response.today_total_score else 1,
                        weeklyScore = response.weekly_score,
                        weeklyTotalScore = if (response.weekly_total_score >= 1) response.weekly_total_score else 1,
                        // The day answer (HomeData) carries no status, so status keeps the same
                        // fixed text that HomeViewModel sets; the server's day is in selectedDay.
                        status = "response.status",
                        upNextActivities = (response.activities.discretionary + response.activities.mandatory).sortedBy { it.start_time }
                            .filter { date.dayOfWeek >= LocalDate.now().dayOfWeek }

                    )
                }


            }.onError { code, message ->
                Log.d("HomeActivityViewModel ERROR", "code = $code message = $message")
                // On error, only the message changes, so the previously loaded lists and scores
                // remain on screen.
                _homeActivityUiState.update { it.copy(snackBarMessage = message) }


            }.onException {
                Log.d("HomeActivityViewModel EXCEPTION", it.toString())
                // An exception from the repository call also leaves the loaded data untouched and
                // shows a fixed text in its place.
                _homeActivityUiState.update { it.copy(snackBarMessage = "Error in loading tasks") }

            }
        }.also { dayJob?.cancel(); dayJob = it }
}
