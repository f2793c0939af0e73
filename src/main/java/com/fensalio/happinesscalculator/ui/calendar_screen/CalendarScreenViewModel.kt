package com.fensalio.happinesscalculator.ui.calendar_screen

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fensalio.happinesscalculator.domain.model.calendar.CalendarUiState
import com.fensalio.happinesscalculator.domain.repository.HomeRepository
import com.fensalio.happinesscalculator.utils.DispatcherProvider
import com.fensalio.happinesscalculator.utils.networkResult.onError
import com.fensalio.happinesscalculator.utils.networkResult.onException
import com.fensalio.happinesscalculator.utils.networkResult.onSuccess
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class CalendarScreenViewModel @Inject constructor(
    private val homeRepository: HomeRepository,
    private val dispatcher: DispatcherProvider,
) : ViewModel() {

    private val _calendarUiState = MutableStateFlow(CalendarUiState())
    val calendarUiState: StateFlow<CalendarUiState> = _calendarUiState.asStateFlow()

    /** The latest month load; onDaySelected stops waiting once it has finished. */
    private var monthJob: Job? = null


    /**
     * Called when a month is selected.
     * Fetches data for all days in the specified month.
     */

    fun onMonthSelected(date: LocalDate) = viewModelScope.launch(dispatcher.io) {

        // update() applies each change atomically, so the month and day coroutines cannot
        // overwrite each other's fields.
        _calendarUiState.update {
            it.copy(
                loading = true
            )
        }

        // The request sends the date as "yyyy/MM/dd", so 5 March 2024 goes out as "2024/03/05".
        val response = homeRepository.getMonthData(
            date = date.format(DateTimeFormatter.ofPattern("yyyy/MM/dd"))
        )

        response.onSuccess { data ->
            Log.d("CalendarVM", "onMonthSelected SUCCESS $data")
            _calendarUiState.update {
                // happinessScores holds one (score, total) pair per day, in dataList's order.
                it.copy(
                    dataList = data,
                    happinessScores = data.map { it.score to it.total },
                    loading = false
                )
            }
        }
            .onError { code, message ->
                Log.e("CalendarVM", "onMonthSelected ERROR code = $code, msg = $message")

                // Only the loading flag is cleared, so dataList and happinessScores keep the previously
                // loaded month.
                _calendarUiState.update {
                    it.copy(
                        loading = false
                    )
                }
            }
            .onException { throwable ->
                Log.e("CalendarVM", "onMonthSelected EXCEPTION $throwable")
                _calendarUiState.update {
                    it.copy(
                        loading = false
                    )
                }
            }
    }.also { monthJob = it }


    /**
     * Called when a specific day is selected.
     * Shows the tasks of the selected date from the loaded month data.
     */
    fun onDaySelected(date: LocalDate) = viewModelScope.launch(dispatcher.io) {
        _calendarUiState.update {
            it.copy(
                loading = true
            )
        }
        // Wait until the latest month load has finished, so a day of a newly shown month is not
        // looked up in the month shown before it
        while (monthJob?.isCompleted == false) {
            // Polls every second; a month that loads empty or fails ends the wait with no tasks.
            delay(1000)
        }
        Log.d("TAG", "onDaySelected: ${calendarUiState.value.dataList}")
        // Days are matched on date.toString(), the ISO "2024-03-05" form, not the slash form used
        // in the request. A day with no entry yields an empty task list.
        val tasks =
            calendarUiState.value.dataList.find { it.date == date.toString() }?.tasks_of_day ?: emptyList()

        _calendarUiState.update {
            it.copy(
                dateActivities = tasks,
                loading = false
            )
        }
    }

}
