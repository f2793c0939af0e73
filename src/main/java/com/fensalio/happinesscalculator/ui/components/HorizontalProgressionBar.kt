/*
 * Draws a rounded horizontal bar whose filled part animates toward `progress`, with a two-style
 * label centred on top of it. The composable eases `progress` over 500 ms. Its Canvas then paints
 * a full-length background line and a foreground line from 0 to the animated fraction. Both lines
 * use the canvas height as the stroke width and go through one DrawScope extension, which mirrors
 * the fractions in right-to-left layouts.
 */
package com.fensalio.happinesscalculator.ui.components

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.fensalio.happinesscalculator.ui.theme.textColorGrey

@Composable
fun HorizontalProgressionBar(
    progress: Float = 0f,
    color: Color = Color.Blue,
    backgroundColor: Color = Color.Blue.copy(alpha = 0.25f),
    sizeOfBar: DpSize = DpSize(140.dp, 35.dp),
    prefix: String = "50",
    prefixFontSize: TextUnit = 16.sp,
    suffix: String = "100 Today's Score",
    suffixFontSize: TextUnit = 14.sp,
    textColor: Color = textColorGrey,
) {

    // Reading the animated value inside `onDraw` redraws the canvas on each animation frame. The
    // value is not clamped, so callers keep `progress` within 0..1 to keep the fill inside the
    // bar.
    val animatedProgress by animateFloatAsState(
        targetValue = progress,
        animationSpec = tween(500),
        label = ""
    )

    Box(
        modifier = Modifier.padding(start = 13.dp, end = 13.dp),
        contentAlignment = Alignment.Center
    ) {
        // The Canvas and the Text are both centred in the Box, so the label sits over the bar.
        // With round caps and a stroke as thick as the canvas, each line end extends half the
        // height past its endpoint.
        Canvas(
            modifier = Modifier.size(sizeOfBar.width, sizeOfBar.height),
            onDraw = {
                with(this) {
                    // The background is painted first so that the progress line covers it.
                    drawLinearIndicatorBackgroundVersionTwo(
                        backgroundColor,
                        size.height,
                        StrokeCap.Round
                    )
                    drawLinearIndicatorVersionTwo(
                        0f,
                        animatedProgress,
                        color,
                        size.height,
                        StrokeCap.Round
                    )
                }
            }
        )

        // The span colours take precedence over the `color` passed to Text, so `textColor` decides
        // the label colour.
        val text = buildAnnotatedString {
            withStyle(SpanStyle(color = textColor, fontSize = prefixFontSize, fontWeight = FontWeight.Bold)) {
                append(prefix)
            }
            withStyle(SpanStyle(color = textColor, fontSize = suffixFontSize)) {
                append(suffix)
            }
        }

        Text(
            text = text,
            modifier = Modifier.wrapContentHeight(),
            color = textColorGrey,
            textAlign = TextAlign.Center,
        )
    }
}


fun DrawScope.drawLinearIndicatorVersionTwo(
    startFraction: Float,
    endFraction: Float,
    color: Color,
    strokeWidth: Float,
    strokeCap: StrokeCap
) {
    val width = size.width
    val height = size.height
    // Start drawing from the vertical center of the stroke
    val yOffset = height / 2

    // With start 0, end 0.3 and width 100, a left-to-right layout draws from 0 to 30, while a
    // right-to-left layout draws from 70 to 100.
    val isLtr = layoutDirection == LayoutDirection.Ltr
    val barStart = (if (isLtr) startFraction else 1f - endFraction) * width
    val barEnd = (if (isLtr) endFraction else 1f - startFraction) * width

    // Progress line
    drawLine(color, Offset(barStart, yOffset), Offset(barEnd, yOffset), strokeWidth, strokeCap)
}

/**
 * The background is the same line drawn across the whole width, from fraction 0 to 1.
 */
fun DrawScope.drawLinearIndicatorBackgroundVersionTwo(
    backgroundColor: Color,
    strokeWidth: Float,
    strokeCap: StrokeCap
) = drawLinearIndicatorVersionTwo(0f, 1f, backgroundColor, strokeWidth, strokeCap)

@Preview(name = "Simple")
@Composable
fun CustomComponentPrevi() {
    // The preview renders the bar with every default, so it shows empty progress under the default
    // label.
    HorizontalProgressionBar()
}
