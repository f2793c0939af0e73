/*
 * Draws one recent-activity row for a lazy list. It looks up the activity by index and shows its
 * start time, icon and name in a task card with the fixed caption "Recent activities". The card's
 * click runs a RecentActivityClickAction built with the navigate callback, the activity and the
 * shared UI state.
 */
package com.fensalio.happinesscalculator.ui.home_activity_screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.fensalio.happinesscalculator.data.models.response.recent_activities.RecentActivity
import com.fensalio.happinesscalculator.domain.model.home_activity.HomeActivityUiState
import com.fensalio.happinesscalculator.ui.components.TaskCardView

internal class RecentItemContent(
    private val items: List<RecentActivity>,
    private val onNavigate: (String) -> Unit,
    private val homeActivityUiState: State<HomeActivityUiState>
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // The index must be below items.size. This holds when the same list supplied the row
        // count, as in RecentActivityListBuilder.
        val activity = items[index]
        val name = activity.name
        // A recent activity with no start_time is skipped: its row is not drawn.
        val time = activity.start_time ?: return
        val iconUrl = activity.icon_url
        TaskCardView(
            modifier = Modifier.clickable(
                onClick = RecentActivityClickAction(onNavigate, activity, homeActivityUiState)
            ),
            timeText = time,
            iconUrl = iconUrl,
            titleText = name,
            descText = "Recent activities",
        )
    }
}
