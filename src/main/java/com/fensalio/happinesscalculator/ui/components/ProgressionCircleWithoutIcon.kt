/*
 * Draws a circular progress ring with a done/total count and a caption centred inside it. The
 * incoming indicator value is capped at the maximum and kept in remembered state. A keyed effect
 * copies it into a second state, which drives a one-second tween of the sweep angle. A canvas
 * paints a full background ring and then a foreground arc, while a column stacked over it in the
 * same box shows the count text.
 */
package com.fensalio.happinesscalculator.ui.components

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fensalio.happinesscalculator.ui.theme.homeProgressBarColor
import com.fensalio.happinesscalculator.ui.theme.progressBarUnfilledColor

/**
 * Only indicatorValue and maxIndicatorValue drive the arc; done and total appear only in the text
 * and do not affect the sweep.
 */
@Composable
fun ProgressionCircleWithoutIcon(
    modifier: Modifier = Modifier,
    canvasSize: Dp = 300.dp,
    indicatorValue: Int = 0,
    done: Int = 0,
    total: Int = 0,
    maxIndicatorValue: Int = 100,
    backgroundIndicatorColor: Color = progressBarUnfilledColor,
    backgroundIndicatorStrokeWidth: Float = 20f,
    foregroundIndicatorColor: Color = homeProgressBarColor,
    foregroundIndicatorStrokeWidth: Float = 20f,
    shouldShowProgression: Boolean = true
) {

    val allowedIndicatorValue = remember {
        mutableStateOf(maxIndicatorValue)
    }

    // Caps the value at the maximum on every recomposition, so 130 with a maximum of 100 draws a
    // full ring.
    allowedIndicatorValue.value = if (indicatorValue <= maxIndicatorValue)
        indicatorValue
    else
        maxIndicatorValue

    // Starts at 0 so the first display animates up from an empty ring instead of appearing already
    // filled.
    val animatedIndicatorValue = remember {
        mutableStateOf(0f)
    }

    // Reruns only when the capped value changes; for 50 of 100 the animation target becomes 50 /
    // 100 * 100 * 3.6 = 180 degrees, a half ring.
    LaunchedEffect(key1 = allowedIndicatorValue.value) {
        animatedIndicatorValue.value = (allowedIndicatorValue.value).toFloat()
    }

    // Percentage of the maximum, converted to degrees
    val sweepAngle = animateFloatAsState(
        targetValue = (animatedIndicatorValue.value / maxIndicatorValue * 100 * 3.6).toFloat(),
        animationSpec = tween(
            durationMillis = 1000,
        ), label = ""
    )

    Box(
        modifier = modifier.size(canvasSize),
        contentAlignment = Alignment.Center
    ) {
        // When false, only the count and caption are shown, because the text column below sits
        // outside this check.
        if (shouldShowProgression) {
            Canvas(
                modifier = Modifier.size(canvasSize)
            ) {
                // Divides both canvas dimensions, so a 300dp canvas gives a drawing area of about
                // 222dp per side.
                val componentSize = size / 1.35f

                backgroundIndicator(
                    componentSize = componentSize,
                    indicatorColor = backgroundIndicatorColor,
                    indicatorStrokeWidth = backgroundIndicatorStrokeWidth,
                    sweepAngle = 360f,
                    startAngle = 0f
                )

                // Drawn after the background ring so that it paints on top of it, reading the
                // animated angle on each frame of the tween.
                improvementIndicator(
                    sweepAngle = sweepAngle.value,
                    componentSize = componentSize,
                    indicatorColor = foregroundIndicatorColor,
                    indicatorStrokeWidth = foregroundIndicatorStrokeWidth,
                    startAngle = -90f
                )
            }
        }
        // Fills the same box as the canvas, so the text is centred over the ring.
        Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
            val countText = buildAnnotatedString {
                withStyle(SpanStyle(fontSize = 45.sp)) {
                    append("$done")
                }
                // The slash takes the theme's h1 size, while both numbers use 45sp.
                withStyle(SpanStyle(fontSize = MaterialTheme.typography.h1.fontSize)){
                    append("/")
                }
                withStyle(SpanStyle(fontSize = 45.sp)){
                    append("$total")
                }
            }
            Text(
                text = countText,
                color = homeProgressBarColor,
                fontSize = 120.sp,
                fontWeight = FontWeight.Black,
                textAlign = TextAlign.Center
            )
            Text(
                text = "Activities Completed",
                color = Color.Black,
                fontSize = MaterialTheme.typography.caption.fontSize,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        }
    }
}
