package com.fensalio.happinesscalculator.ui.home_activity_screen

import androidx.compose.runtime.State
import com.fensalio.happinesscalculator.data.models.response.recent_activities.RecentActivity
import com.fensalio.happinesscalculator.domain.model.home_activity.HomeActivityUiState
import com.fensalio.happinesscalculator.utils.Screen

/**
 * Opens the add-task screen prefilled from one activity.
 */
internal class RecentActivityClickAction(
    private val onNavigate: (String) -> Unit,
    private val activity: RecentActivity,
    private val homeActivityUiState: State<HomeActivityUiState>
) : () -> Unit {
    /**
     * Recent membership is checked when the click happens, not when the card was drawn. `contains`
     * compares with `equals`.
     */
    override fun invoke() {
        onNavigate(
            Screen.AddTaskScreen.passInAddData(
                activity.icon_id,
                activity.name,
                // 1 when the activity is in the recent list, 2 otherwise
                if (homeActivityUiState.value.recentActivity.contains(activity)) 1 else 2,
                activity.start_time,
                activity.end_time
            )
        )
    }
}
