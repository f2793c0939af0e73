package com.fensalio.happinesscalculator.utils.extension_functions

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.constrainWidth
import androidx.compose.ui.unit.offset

/**
 * True while the list is at rest or was last scrolled towards its start, false after a scroll
 * towards its end.
 */
@Composable
fun LazyListState.isScrollingUp(): Boolean {
    var previousIndex by remember(this) { mutableIntStateOf(firstVisibleItemIndex) }
    var previousScrollOffset by remember(this) { mutableIntStateOf(firstVisibleItemScrollOffset) }
    return remember(this) {
        derivedStateOf {
            if (previousIndex != firstVisibleItemIndex) {
                previousIndex > firstVisibleItemIndex
            } else {
                previousScrollOffset >= firstVisibleItemScrollOffset
            }.also {
                previousIndex = firstVisibleItemIndex
                previousScrollOffset = firstVisibleItemScrollOffset
            }
        }
    }.value
}

/**
 * Cancels a parent's horizontal padding: the content is measured horizontal * 2 wider and drawn
 * from horizontal before the start, so it spans the parent's full width.
 */
fun Modifier.undoPadding(horizontal: Dp): Modifier = layout { measurable, constraints ->
    val padding = horizontal.roundToPx()
    val placeable = measurable.measure(constraints.offset(horizontal = padding * 2))
    layout(constraints.constrainWidth(placeable.width - padding * 2), placeable.height) {
        placeable.place(-padding, 0)
    }
}
