/*
 * Draws a score gauge: a 240-degree grey track, an animated arc filled in proportion to a
 * percentage, and an inset gradient arc, with the score and a caption stacked in the middle.
 * CurvedProgressionBar turns the percentage into a sweep angle and a text color, animates both,
 * and hands them to the DrawScope helpers inside drawBehind. The helpers run in order, so later
 * arcs paint over earlier ones. All three helpers share one centering rule: the arc's bounding box
 * is offset by half the leftover canvas space. EmbeddedElements supplies the Column's text
 * content, drawn over the arcs.
 */
package com.fensalio.happinesscalculator.ui.components

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fensalio.happinesscalculator.ui.theme.HappinessCalculatorTheme
import com.fensalio.happinesscalculator.ui.theme.rememberWindowSizeClass

/**
 * Defaults read MaterialTheme, so they are resolved inside composition; both stroke widths are raw
 * pixels passed straight to Stroke, not dp.
 */
@Composable
fun CurvedProgressionBar(
    modifier: Modifier = Modifier,
    canvasSize: Dp = 360.dp,
    scorePercentage: Double,
    backgroundIndicatorColor: Color = MaterialTheme.colors.onSurface.copy(alpha = 0.1f),
    backgroundIndicatorStrokeWidth: Float = 35f,
    improvementIndicatorColor: Color = MaterialTheme.colors.primary,
    improvementIndicatorStrokeWidth: Float = 35f,
    bigTextFontSize: TextUnit = 60.sp,
    bigTextColor: Color = MaterialTheme.colors.onSurface,
    bigTextSuffix: String = "%",
    smallText: String = "Happiness Score",
    smallTextFontSize: TextUnit = MaterialTheme.typography.h6.fontSize,
    smallTextColor: Color = MaterialTheme.colors.onSurface.copy(alpha = .30f),
) {
    // The full arc spans 240 degrees, so each percent maps to 2.4 degrees
    val arcSweep = (2.4 * scorePercentage).toFloat()
    // Animates toward each new target with the default spring, so a score change from 25 to 50
    // grows the arc from 60 to 120 degrees instead of jumping.
    val arcAnimationProgress by animateFloatAsState(
        targetValue = arcSweep,
        label = "scorePercentageProgressAnimation"
    )
    // Only a score of exactly 0.0 fades the number to the caption's dim color, over 1000 ms; 0.4,
    // which still displays as 0, keeps bigTextColor.
    val fontColorAnimatable by animateColorAsState(
        targetValue = if (scorePercentage == 0.0) {
            MaterialTheme.colors.onSurface.copy(alpha = .30f)
        } else {
            bigTextColor
        },
        animationSpec = tween(1000),
        label = "scorePercentageTextColorAnimation"
    )

    Column(
        modifier = modifier
            .size(canvasSize)
            .drawBehind {
                // Arcs use a box 80% of the canvas: for the default 360.dp that is 288.dp, leaving
                // 36.dp on each side.
                val componentSize = size / 1.25f

                backgroundIndicator(
                    componentSize = componentSize,
                    indicatorColor = backgroundIndicatorColor,
                    indicatorStrokeWidth = backgroundIndicatorStrokeWidth
                )

                // Drawn after the track so the fill paints on top; same start angle and box keep
                // the two aligned.
                improvementIndicator(
                    sweepAngle = arcAnimationProgress,
                    componentSize = componentSize,
                    indicatorColor = improvementIndicatorColor,
                    indicatorStrokeWidth = improvementIndicatorStrokeWidth,
                )

                // Shrunk by 1.25 again, to 230.4.dp at default size, so this decorative arc sits
                // inside the indicator arcs.
                innerCosmeticGradient(
                    componentSize = componentSize / 1.25f,
                    indicatorStrokeWidth = 70f,
                    indicatorColors = listOf(
                        Color(255, 214, 71, 1034818683),
                        Color(9, 255, 226, 1034818683),
                    )
                )
            },

        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally

    ) {
        // toInt truncates, so 72.9 is shown as 72.
        EmbeddedElements(
            scorePercentage.toInt(),
            bigTextFontSize,
            fontColorAnimatable,
            bigTextSuffix,
            smallText,
            smallTextColor,
            smallTextFontSize,
        )

    }
}

/**
 * In drawArc, 0 degrees points right and angles grow clockwise, so 150 plus 240 runs from lower
 * left over the top to lower right (390, i.e. 30 degrees), leaving a 120-degree gap at the bottom.
 */
fun DrawScope.backgroundIndicator(
    componentSize: Size,
    indicatorColor: Color,
    indicatorStrokeWidth: Float,
    startAngle: Float = 150f,
    sweepAngle: Float = 240f,
) {
    val curveStroke = Stroke(
        width = indicatorStrokeWidth,
        cap = StrokeCap.Round
    )

    // topLeft places the box at half the unused width and height, centering it in the drawing
    // area.
    drawArc(
        color = indicatorColor,
        startAngle = startAngle,
        sweepAngle = sweepAngle,
        useCenter = false,
        topLeft = Offset(
            (size.width - componentSize.width) / 2f,
            (size.height - componentSize.height) / 2f
        ),
        size = componentSize,
        style = curveStroke
    )
}

/**
 * The sweep comes from the animated state read inside drawBehind, so the arc is redrawn each
 * animation frame while the start stays at 150 to match the track.
 */
internal fun DrawScope.improvementIndicator(
    sweepAngle: Float,
    componentSize: Size,
    indicatorColor: Color,
    indicatorStrokeWidth: Float,
    startAngle: Float = 150f
) {
    val curveStroke = Stroke(
        width = indicatorStrokeWidth,
        cap = StrokeCap.Round
    )

    drawArc(
        color = indicatorColor,
        startAngle = startAngle,
        sweepAngle = sweepAngle,
        useCenter = false,
        topLeft = Offset(
            (size.width - componentSize.width) / 2f,
            (size.height - componentSize.height) / 2f
        ),
        size = componentSize,
        style = curveStroke
    )
}

/**
 * Always spans the full 150-to-390 track; linearGradient without start or end runs diagonally from
 * the top-left to the bottom-right corner of the drawing area.
 */
internal fun DrawScope.innerCosmeticGradient(
    componentSize: Size,
    indicatorStrokeWidth: Float,
    indicatorColors: List<Color>
) {

    val gradient = Brush.linearGradient(
        colors = indicatorColors,
    )

    // No cap is given, so the ends are the default butt cap, unlike the rounded indicator arcs.
    val stroke = Stroke(
        width = indicatorStrokeWidth,
    )

    drawArc(
        brush = gradient,
        startAngle = 150f,
        sweepAngle = 240f,
        useCenter = false,
        topLeft = Offset(
            (size.width - componentSize.width) / 2f,
            (size.height - componentSize.height) / 2f
        ),
        size = componentSize,
        style = stroke
    )
}

@Composable
fun EmbeddedElements(
    bigText: Int,
    bigTextFontSize: TextUnit,
    bigTextColor: Color,
    bigTextSuffix: String,
    smallText: String,
    smallTextColor: Color,
    smallTextFontSize: TextUnit,
) {
    // Score number followed by a smaller suffix, e.g. "30%"
    val scoreText = buildAnnotatedString {
        withStyle(
            style = SpanStyle(
                fontSize = bigTextFontSize
            )){
            append(bigText.toString())
        }
        // This span overrides the Text-level fontSize, so with the defaults "%" is drawn at h6
        // size beside a 60.sp number.
        withStyle(
            style = SpanStyle(
                fontSize = smallTextFontSize)) {
            append(bigTextSuffix)
        }
    }

    // The Text-level fontSize only applies where no span sets one; the color applies to both
    // spans.
    Text(
        text = scoreText,
        color = bigTextColor,
        fontSize = bigTextFontSize,
        fontWeight = FontWeight.Black,
        textAlign = TextAlign.Center
    )
    // The caption size comes from the theme's subtitle1 style.
    Text(
        text = smallText,
        color = smallTextColor,
        fontSize = MaterialTheme.typography.subtitle1.fontSize,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center
    )
}

@Preview(showBackground = true)
@Composable
fun CustomComponentPreview() {
    HappinessCalculatorTheme(
        windowSize = rememberWindowSizeClass(),
        darkTheme = false
    ) {
    }
}
