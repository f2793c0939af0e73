package com.fensalio.happinesscalculator.ui.home_activity_screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.DismissState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.unit.dp

import com.fensalio.happinesscalculator.ui.components.LazyListDismissBackground

/**
 * Background drawn behind a row while it is swiped, with 18 dp corners.
 */
private class DismissBackground(
    private val dismissState: DismissState
) : @Composable (RowScope, Composer, Int) -> Unit {
    @Composable
    override fun invoke(
        rowScope: RowScope,
        composer: Composer,
        i: Int
    ) {
        // Skips recomposition when the inputs are unchanged and the composer allows skipping.
        if ((i and 0x51) == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Trace events are emitted only while a trace is recording, so normal runs skip them.
            if (isTraceInProgress()) {
                traceEventStart(
                    -511473593,
                    i,
                    -1,
                    "com.fensalio.happinesscalculator.ui.home_activity_screen.HomeActivityScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (HomeActivityScreen.kt:395)"
                )
            }

            // dismiss background of item
            LazyListDismissBackground(
                dismissState = dismissState,
                cornerRadiusDp = 18.dp
            )

            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
