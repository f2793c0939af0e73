/*
 * Immutable calendar screen state: a loading flag plus calendar data, happiness scores as pairs of
 * ints and TasksOfDay entries, with every list starting empty.
 */
package com.fensalio.happinesscalculator.domain.model.calendar

import com.fensalio.happinesscalculator.data.models.response.calendar.CalenderData
import com.fensalio.happinesscalculator.data.models.response.calendar.TasksOfDay

data class CalendarUiState(
    val loading: Boolean = false,
    val dataList: List<CalenderData> = emptyList(),
    val happinessScores: List<Pair<Int,Int>> = emptyList(),
    val dateActivities :  List<TasksOfDay> = emptyList()
)
