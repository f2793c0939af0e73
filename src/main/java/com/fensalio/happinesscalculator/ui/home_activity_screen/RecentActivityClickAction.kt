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
     * The route is built when the click happens, not when the card was drawn.
     */
    override fun invoke() {
        onNavigate(
            Screen.AddTaskScreen.passInAddData(
                activity.icon_id,
                activity.name,
                // The activity's own category: 1 mandatory, 2 discretionary
                activity.category,
                activity.start_time,
                activity.end_time
            )
        )
    }
}
