/*
 * Adds the admin-activity rows to a lazy column, reading the list from the shared home UI state
 * each time the builder runs. Each row is a task card whose click runs AdminActivityClickAction,
 * built with the navigate callback, that row's item and the same state holder.
 */
package com.fensalio.happinesscalculator.ui.home_activity_screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.fensalio.happinesscalculator.domain.model.home_activity.HomeActivityUiState
import com.fensalio.happinesscalculator.ui.components.TaskCardView

/**
 * Emits one card per admin activity into a lazy column. Admin activities have no times, so each
 * card shows "00:00:00".
 */
internal class AdminActivityListBuilder(
    private val homeActivityUiState: State<HomeActivityUiState>,
    private val onNavigate: (String) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        val adminActivity = homeActivityUiState.value.adminActivity
        // With no key, rows are identified by position. Every row gets a null content type through
        // RecentNullContentType. The count and the indexed list are the same snapshot, so indexes
        // stay in range.
        lazyColumn.items(adminActivity.size, key = null, contentType = RecentContentTypeLookup(RecentNullContentType, adminActivity)) { index ->
            val item = adminActivity[index]
            TaskCardView(
                modifier = Modifier.clickable(
                    onClick = AdminActivityClickAction(onNavigate, item, homeActivityUiState)
                ),
                timeText = "00:00:00",
                iconUrl = item.icon_url,
                titleText = item.name,
            )
        }
    }
}
