/*
 * Draws a clickable, pill-shaped strip filled with a rainbow gradient covering every hue.
 * ColourMapSelector converts its Dp width to pixels with the given Density, so createColourMap can
 * stretch the gradient across exactly that width. The outer box is twice the selector radius tall
 * and holds the 40 dp strip at its vertical centre, start edge. The component keeps no state, and
 * a click on the strip only calls onClickCallback.
 */
package com.fensalio.happinesscalculator.ui.add_or_edit_task_screen.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun ColourMapSelector(
    density: Density,
    paddingHorizontal: Dp,
    colourMapWidth: Dp,
    colourMapSelectorRadius: Dp,
    onClickCallback: () -> Unit
) {
    Box(
        modifier = Modifier
            .width(colourMapWidth)
            .padding(horizontal = paddingHorizontal, vertical = 0.dp)
            .height(colourMapSelectorRadius * 2)
    ) {
        Box(
            modifier = Modifier
                .align(Alignment.CenterStart)
                .width(colourMapWidth)
                .height(40.dp)
                .clip(RoundedCornerShape(50))
                .background(
                    brush = createColourMap(
                        colourMapWidth = with(density) { colourMapWidth.toPx() }
                    )
                )
                .border(
                    width = 2.dp,
                    color = Color.White,
                    shape = RoundedCornerShape(50)
                )
                .clickable(onClick = onClickCallback)
        ) {

        }
    }
}

// Horizontal gradient running through every hue from 0 to 360 degrees.
private fun createColourMap(colourMapWidth: Float): Brush {
    val colours = mutableListOf<Color>()
    (0..360).forEach {
        // There are 361 colour stops, and hue 0 and hue 360 are both red, so the strip starts and
        // ends on the same colour. Saturation and value are fixed at 1, which keeps every stop
        // fully bright.
        colours.add(Color(android.graphics.Color.HSVToColor(floatArrayOf(it.toFloat(), 1.0f, 1.0f))))
    }
    return Brush.horizontalGradient(
        colors = colours,
        startX = 0.0f,
        endX = colourMapWidth
    )
}
