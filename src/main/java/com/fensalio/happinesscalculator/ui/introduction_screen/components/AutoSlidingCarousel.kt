/*
 * Shows caller-supplied pages in a horizontal pager that a timer coroutine advances, wrapping from
 * the last page back to the first.
 */
package com.fensalio.happinesscalculator.ui.introduction_screen.components

import android.util.Log
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kotlinx.coroutines.delay

@Composable
fun AutoSlidingCarousel(
    modifier: Modifier = Modifier,
    autoSlideDuration: Long = 1500L,
    itemsCount: Int,
    itemContent: @Composable (index: Int) -> Unit,
) {
    val pagerState = rememberPagerState(pageCount = { itemsCount })

    // Advances to the next page after each delay, wrapping back to the first page
    LaunchedEffect(Unit) {
        // The effect is keyed on Unit, so later changes to autoSlideDuration or itemsCount do not
        // restart this loop, which ends only when the effect leaves composition.
        repeat(Int.MAX_VALUE) {
            delay(autoSlideDuration)
            Log.d("Introduction slite", ((pagerState.currentPage +1)%itemsCount).toString())
            // With itemsCount 3, page 2 moves to (2 + 1) % 3 = 0; itemsCount must be positive for
            // this modulo.
            pagerState.animateScrollToPage((pagerState.currentPage + 1)%itemsCount)
        }
    }

    Box(
        modifier = modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart
    ) {
        HorizontalPager(state = pagerState) { page ->
            Log.d("Introduction slide",page.toString())
            itemContent(page)
        }
    }
}
