/*
 * Loads happiness-score tracking data for a chosen time period and exposes it to the UI as one
 * state flow. A chip tap reaches onTimePeriodSelected, which maps the chip id to a TrackScoreType
 * and starts getTrackedScores. That coroutine queries the repository on the IO dispatcher with
 * today's date and the type's string, and on success copies the response fields into the state.
 * getTitleText only formats a header string and never touches the state.
 */
package com.fensalio.happinesscalculator.ui.task_tracker

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fensalio.happinesscalculator.domain.model.task_tracker.TaskTrackerUiState
import com.fensalio.happinesscalculator.domain.repository.TrackScoreRepository
import com.fensalio.happinesscalculator.utils.DispatcherProvider
import com.fensalio.happinesscalculator.utils.TrackScoreType
import com.fensalio.happinesscalculator.utils.networkResult.onError
import com.fensalio.happinesscalculator.utils.networkResult.onException
import com.fensalio.happinesscalculator.utils.networkResult.onSuccess
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Hilt supplies the repository and the dispatcher provider.
 */
@HiltViewModel
class TaskTrackerViewModel @Inject constructor(
    private val trackScoreRepository: TrackScoreRepository,
    private val dispatcher: DispatcherProvider
) : ViewModel() {

    /**
     * Holds TaskTrackerUiState defaults until the first successful load replaces them.
     */
    private val _taskTrackerUiState = MutableStateFlow(TaskTrackerUiState())
    /**
     * Observers get a read-only view, so only this class can change the state.
     */
    val taskTrackerUiState: StateFlow<TaskTrackerUiState> = _taskTrackerUiState.asStateFlow()

    /** The latest load; a new one cancels it. */
    private var trackJob: Job? = null

    /**
     * The first branch whose id matches wins. An id that matches no type is only logged and leaves
     * the state and any running load untouched.
     */
    fun onTimePeriodSelected(chipId: Int) {
        when(chipId) {
            TrackScoreType.Daily.id -> {
                Log.d("TaskTrackerViewModel", "0")
                getTrackedScores(type = TrackScoreType.Daily)
            }
            TrackScoreType.Weekly.id -> {
                Log.d("TaskTrackerViewModel", "1")
                getTrackedScores(type = TrackScoreType.Weekly)
            }
            TrackScoreType.Monthly.id -> {
                Log.d("TaskTrackerViewModel", "2")
                getTrackedScores(type = TrackScoreType.Monthly)
            }
            else -> {
                Log.d("TaskTrackerViewModel", "onTimePeriodSelected OUT OF BOUNDS")
            }
        }
    }

    /**
     * For Daily, the string must be an ISO date that LocalDate.parse accepts, otherwise
     * DateTimeParseException is thrown. The result is the upper-case DayOfWeek constant name, such
     * as MONDAY. For Weekly, "12" becomes "Week #12". For Monthly, the string is returned
     * unchanged.
     */
    fun getTitleText(date: String, type: TrackScoreType): String {
        return when(type) {
            TrackScoreType.Daily -> {
                val day = LocalDate.parse(date)
                day.dayOfWeek.name
            }
            TrackScoreType.Weekly -> {
                "Week #"+ date
            }
            TrackScoreType.Monthly -> {
                date
            }
        }
    }

    /**
     * Each call launches a new job and cancels the one before, so when chips are tapped quickly
     * the last chip tapped sets the state. Error and exception results are only logged and leave
     * the state unchanged.
     */
    private fun getTrackedScores(
        date: LocalDate = LocalDate.now(),
        type: TrackScoreType
    ): Job = viewModelScope.launch(dispatcher.io) {
        // The repository receives a slash-separated four-digit year, two-digit month and two-digit
        // day. The date defaults to the current day on each call.
        val formattedDate = date.format(DateTimeFormatter.ofPattern("yyyy/MM/dd"))
        val trackType = type.string

        // selectedTimePeriod is written only here on success, so after a failed load the state
        // still shows the previous period.
        trackScoreRepository.getTrackScoreData(formattedDate, trackType)
            .onSuccess { response ->
                _taskTrackerUiState.update {
                    // the first state field is reset to 0 on every successful load
                    it.copy(
                        scorePrevious = 0,
                        scoreImprovement = response.happiness_score,
                        scoreTotal = response.total_happiness_score,
                        scoreAverage = response.avg_score,
                        hoursSpent = response.time_spent,
                        remaining_hour = response.remaining_hour,
                        totalHours = response.total_hours,
                        percentage = response.percentage,
                        timeSpentPercentage = response.hours_completed_percentage,
                        timeMessage = response.message,
                        selectedTimePeriod = type,
                        previousActivitiesList = response.previous_score
                    )
                }
            }
            .onError { code, message ->
                Log.d("TaskTrackerViewModel getTrackedScores ERROR", "code = $code, message = $message")
            }
            .onException { e ->
                Log.d("TaskTrackerViewModel getTrackedScores EXCEPTION", "$e")
            }
    }.also { trackJob?.cancel(); trackJob = it }
}
