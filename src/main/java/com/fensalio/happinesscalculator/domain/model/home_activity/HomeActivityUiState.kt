/*
 * Holds one immutable snapshot of the home screen's state: the selected day and category, daily
 * and weekly scores with their totals, activities grouped into three lists, a pending deleted item
 * with its snackbar message, and admin and recent activity lists.
 */
package com.fensalio.happinesscalculator.domain.model.home_activity

import com.fensalio.happinesscalculator.data.models.response.home_response.ActivityItem
import com.fensalio.happinesscalculator.data.models.response.recent_activities.AdminActivity
import com.fensalio.happinesscalculator.data.models.response.recent_activities.RecentActivity
import java.time.DayOfWeek
import java.time.LocalDate

/**
 * The selectedDay default calls LocalDate.now() each time an instance is built without that
 * argument, so it follows the system clock and default time zone; both totals default to 1, not 0.
 */
data class HomeActivityUiState(
    val status: String = "",
    val selectedDay: DayOfWeek = LocalDate.now().dayOfWeek,
    val selectedCategory: Int = 0,
    val todayScore: Int = 0,
    val todayTotalScore: Int = 1,
    val weeklyScore: Int = 0,
    val weeklyTotalScore: Int = 1,
    val discretionaryActivities: List<ActivityItem> = emptyList(),
    val mandatoryActivities: List<ActivityItem> = emptyList(),
    val upNextActivities: List<ActivityItem> = emptyList(),
    val deletedItem: ActivityItem? = null,
    val snackBarMessage : String? = null,
    val adminActivity: List<AdminActivity> = emptyList(),
    val recentActivity: List<RecentActivity> = emptyList()
)
