/*
 * Holds the home screen's state as one value: the current hour and weekday, today's and this
 * week's scores and percentages, completion counts, three activity lists and an optional profile
 * picture.
 */
package com.fensalio.happinesscalculator.domain.model.home

import com.fensalio.happinesscalculator.data.models.response.home_response.ActivityItem
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalTime

/**
 * Default currentHour and selectedDay are read from the system clock whenever an instance is built
 * without them, while copy() keeps the values already held.
 */
data class HomeUiState(
    val currentHour: Int = LocalTime.now().hour,
    val status: String = "",
    val selectedDay: DayOfWeek = LocalDate.now().dayOfWeek,
    val mainIcon: String = "",
    val todayScore: Int = 0,
    val todayTotalScore: Int = 0,
    val dailyPercentage: Int = 0,
    val weeklyScore: Int = 0,
    val weeklyTotalScore: Int = 0,
    val weeklyPercentage: Int = 0,
    val selectedCategory: Int = 0,
    val activityCompletedPercentage: Int = 0,
    val done: Int = 0,
    val total: Int = 0,
    val discretionaryActivities: List<ActivityItem> = listOf(),
    val mandatoryActivities: List<ActivityItem> = listOf(),
    val upNextActivities: List<ActivityItem> = listOf(),
    val profilePic: String? = null,
)
