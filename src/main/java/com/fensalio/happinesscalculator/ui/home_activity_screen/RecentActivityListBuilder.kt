/*
 * Adds the recent-activity rows to a lazy column from the list in the shared home UI state.
 * RecentItemContent draws each row, and RecentContentTypeLookup gives each row its content type,
 * which is always null.
 */
package com.fensalio.happinesscalculator.ui.home_activity_screen

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import com.fensalio.happinesscalculator.domain.model.home_activity.HomeActivityUiState

internal class RecentActivityListBuilder(
    private val homeActivityUiState: State<HomeActivityUiState>,
    private val onNavigate: (String) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        val recentActivity = homeActivityUiState.value.recentActivity
        // With a null key, rows are identified by their position.
        lazyColumn.items(
            recentActivity.size,
            key = null,
            contentType = RecentContentTypeLookup(RecentNullContentType, recentActivity),
            itemContent = RecentItemContent(recentActivity, onNavigate, homeActivityUiState)
        )
    }
}
