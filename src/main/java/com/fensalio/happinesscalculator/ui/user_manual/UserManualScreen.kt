/*
 * Shows a user guide screen with a back arrow on top and, below it, a carousel paging through the
 * step images in the top-level content list. The carousel gets its item count from content.size
 * and asks for each slide by index, which the lambda maps to a drawable through painterResource.
 * Only each entry's image is drawn, and a tap on the arrow passes control back through
 * onBackArrowPressed.
 */
package com.fensalio.happinesscalculator.ui.user_manual

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.fensalio.happinesscalculator.R
import com.fensalio.happinesscalculator.ui.introduction_screen.components.AutoSlidingCarousel
import com.fensalio.happinesscalculator.ui.theme.AppTheme

/**
 * Eleven steps in display order; a step's list position is the index the carousel asks for, so
 * reordering entries reorders the slides. Every desc is empty, and this screen draws no titles.
 */
val content = listOf(
    ContentClass(
        "Step 1",
        R.drawable.user_guide_1,""
    ),
    ContentClass(
        "Step 2",
        R.drawable.user_guide_2,""
    ),
    ContentClass(
        "Step 3",
        R.drawable.user_guide_3,""
    ),
    ContentClass(
        "Step 4",
        R.drawable.user_guide_4,""
    ),
    ContentClass(
        "Step 5",
        R.drawable.user_guide_5,""
    ),
    ContentClass(
        "Step 6",
        R.drawable.user_guide_6,""
    ),
    ContentClass(
        "Step 7",
        R.drawable.user_guide_7,""
    ),
    ContentClass(
        "Step 8",
        R.drawable.user_guide_8,""
    ),
    ContentClass(
        "Step 9",
        R.drawable.user_guide_9,""
    ),
    ContentClass(
        "Step 10",
        R.drawable.user_guide_10,""
    ),
    ContentClass(
        "Step 11",
        R.drawable.user_guide_11,""
    )

)

@Composable
fun UserManualScreen(
    onNavigate: (String) -> Unit,
    onBackArrowPressed:()->Unit
) {
    // The theme padding wraps both rows, so the arrow and the carousel share one inset.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(AppTheme.dimens.horizontalContainerPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Only the icon is clickable, so the tap target is the icon's own size, not the whole
            // row.
            Icon(
                imageVector = Icons.Default.KeyboardArrowLeft,
                contentDescription = "Arrow Back",
                modifier = Modifier.clickable { onBackArrowPressed() }
            )
        }
        // Centers the carousel across the width and pins it to the top of the space below the
        // arrow row.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            // Each index the carousel passes must lie in 0 until content.size, because the list is
            // read directly; with eleven entries that is 0 to 10. ContentScale.FillWidth scales
            // each image to the full width and keeps its aspect ratio.
            AutoSlidingCarousel(
                itemsCount = content.size
            ) { index ->
                    Image(
                        painter = painterResource(id = content[index].image),
                        contentDescription = "simple 1",
                        modifier = Modifier
                            .fillMaxWidth(),contentScale = ContentScale.FillWidth
                    )
            }
        }
    }
}
