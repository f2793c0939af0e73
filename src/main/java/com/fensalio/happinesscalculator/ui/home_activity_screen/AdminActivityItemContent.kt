/*
 * Draws one admin activity row of a lazy list, chosen by index, as a task card.
 */
package com.fensalio.happinesscalculator.ui.home_activity_screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

import com.fensalio.happinesscalculator.data.models.response.recent_activities.AdminActivity
import com.fensalio.happinesscalculator.domain.model.home_activity.HomeActivityUiState
import com.fensalio.happinesscalculator.ui.components.TaskCardView

class AdminActivityItemContent(
    private val items: List<AdminActivity>,
    private val onNavigate: (String) -> Unit,
    private val homeActivityUiState: State<HomeActivityUiState>
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        with(scope) {
            val activity = items[index]
            val activityName = activity.name
            val activityIcon = activity.icon_url

            // The card shows a fixed zero time, the activity's name and icon URL, and a constant
            // description. Tapping it runs AdminActivityClickAction, which opens the add-task
            // screen with that activity's data. A new click action is built on each recomposition,
            // holding the current activity.
            TaskCardView(
                modifier = Modifier.clickable(
                    onClick = AdminActivityClickAction(
                        onNavigate = onNavigate,
                        activity = activity,
                        homeActivityUiState = homeActivityUiState
                    )
                ),
                timeText = "00:00:00",
                titleText = activityName,
                descText = "Admin activities",
                iconUrl = activityIcon
            )
        }
    }
}
