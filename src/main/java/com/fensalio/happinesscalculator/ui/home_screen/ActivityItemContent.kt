/*
 * Renders the activity at a given index of the held list as a task card with its name, icon, hours
 * and score, followed by a medium vertical gap.
 */
package com.fensalio.happinesscalculator.ui.home_screen

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.fensalio.happinesscalculator.data.models.response.home_response.ActivityItem
import com.fensalio.happinesscalculator.ui.components.TaskCardView
import com.fensalio.happinesscalculator.ui.theme.AppTheme

class ActivityItemContent(
    private val items: List<ActivityItem>
) {
    @Composable
    operator fun invoke(index: Int) {
        // The index must lie within items, or this lookup throws.
        val item = items[index]
        // A null hours_spent shows as "0 hours", and a score of 7 shows as "Happiness Score 70%".
        TaskCardView(
            titleText = item.name,
            iconUrl = item.icon_url,
            timeText = "${item.hours_spent ?: 0} hours",
            descText = "Happiness Score ${item.score*10}%",
            iconProgressIndicatorValue = item.score
        )
        Spacer(modifier = Modifier.height(AppTheme.dimens.medium))
    }
}
