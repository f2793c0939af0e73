/*
 * Draws the background shown behind an activity row while it is being swiped, passing the row's
 * DismissState and an 18 dp corner radius to the shared dismiss background.
 */
package com.fensalio.happinesscalculator.ui.home_activity_screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.DismissState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

import com.fensalio.happinesscalculator.ui.components.LazyListDismissBackground

@OptIn(ExperimentalMaterialApi::class)
internal class ActivityItemSwipeBackground(
    private val dismissState: DismissState
) : @Composable (RowScope) -> Unit {
    /**
     * The RowScope argument is not used; only dismissState drives what gets drawn.
     */
    @Composable
    override fun invoke(
        rowScope: RowScope
    ) {
        // dismiss background of item
        LazyListDismissBackground(
            dismissState = dismissState,
            cornerRadius = 18.dp
        )
    }
}
