/*
 * Handles a tap on an admin activity by opening the add-task screen prefilled from that activity.
 */
package com.fensalio.happinesscalculator.ui.home_activity_screen

import android.util.Log

import androidx.compose.runtime.State

import com.fensalio.happinesscalculator.data.models.response.recent_activities.AdminActivity
import com.fensalio.happinesscalculator.domain.model.home_activity.HomeActivityUiState
import com.fensalio.happinesscalculator.utils.Screen

internal class AdminActivityClickAction(
    private val onNavigate: (String) -> Unit,
    private val activity: AdminActivity,
    private val homeActivityUiState: State<HomeActivityUiState>
) : () -> Unit {
    override fun invoke() {
        // The icon id, name and category come from the activity, and both time fields are zero
        // time strings. Any exception thrown while building the route or navigating is logged at
        // debug level and dropped, so a failed tap does nothing visible.
        try {
            onNavigate(
                Screen.AddTaskScreen.passInAddData(
                    activity.icon_id,
                    activity.name,
                    activity.category_id,
                    "00:00:00",
                    "00:00:00"
                )
            )
        } catch (e: Exception) {
            Log.d("CLICK_ERROR_ADMIN", "HomeActivityScreen: $e")
        }
    }
}
