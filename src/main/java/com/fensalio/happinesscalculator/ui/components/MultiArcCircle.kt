/*
 * Draws a ring of coloured arcs on a canvas, laid end to end clockwise from a starting angle. Each
 * arc's sweep is its percentage of the circle left over after the gaps between arcs are taken out.
 * The preview shows it with two arcs.
 */
package com.fensalio.happinesscalculator.ui.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.fensalio.happinesscalculator.ui.theme.homeProgressBarColor
import com.fensalio.happinesscalculator.ui.theme.progressBarUnfilledColor

/**
 * Arc width feeds both the default box size and the default stroke, so passing only arcWidth keeps
 * them matched; passing a custom style does not resize the box.
 */
@Composable
fun MultiArcCircle(
    modifier: Modifier = Modifier,
    canvasSize: Dp = 210.dp,
    arcList : List<ArcDetails>,
    startingPoint : Float = -90f,
    gapBetweenArcs: Float = 10f,
    arcWidth: Float = 60f,
    size : Size = with(LocalDensity.current) { Size(canvasSize.toPx() - arcWidth, canvasSize.toPx() - arcWidth) },
    style : DrawStyle = Stroke(width = arcWidth, 0f, StrokeCap.Round)
) {

    Canvas(modifier = modifier.size(canvasSize)) {

        // Compose measures angles clockwise from three o'clock, so -90 starts the first arc at the
        // top.
        var previousArcAngle = startingPoint
        val totalArcs = arcList.size
        // Only the n - 1 gaps between arcs are subtracted, so one arc gets the whole 360 degrees;
        // an empty list draws nothing.
        val totalGapAngle = (totalArcs - 1) * gapBetweenArcs
        val totalArcAngle = 360f - totalGapAngle
        val arcBackgroundDivisor = 100

        arcList.forEach {
            val currentArcCalculatedAngle = it.percentage.times(totalArcAngle)
            // With two arcs: 350 degrees shared, so 70 percent sweeps 70 * 350 / 100 = 245 degrees.
            val currentArcSweptAngle = currentArcCalculatedAngle.div(arcBackgroundDivisor)
            // The box is centred on the canvas; by default it is the canvas less one stroke width,
            // so the stroke stays inside.
            drawArc(
                color = it.color,
                startAngle = previousArcAngle,
                sweepAngle = currentArcSweptAngle,
                useCenter = false,
                topLeft = Offset(
                    center.x - size.width / 2f,
                    center.y - size.height / 2f
                ),
                size = size,
                style = style
            )
            // The next arc starts where this one ends, plus one gap; percentages summing to 100
            // close the ring with no trailing gap.
            previousArcAngle += currentArcSweptAngle + gapBetweenArcs
        }
    }
}

@Preview(widthDp = 200, heightDp = 200, showBackground = true)
@Composable
fun MultiArcCirclePreview() {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        // The first arc sweeps 350 degrees and ends at 260, so the second starts back at the top
        // and is drawn over it.
        MultiArcCircle(
            arcList = listOf(
                ArcDetails(
                    color = progressBarUnfilledColor,
                    percentage = 100
                ),
                ArcDetails(
                    color = homeProgressBarColor,
                    percentage = 70
                ),
            )
        )
    }
}
