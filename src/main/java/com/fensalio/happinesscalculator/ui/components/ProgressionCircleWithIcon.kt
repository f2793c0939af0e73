/*
 * Draws a circular progress ring with an icon centred inside it, and animates the ring whenever
 * the shown value changes. The incoming value is capped at the maximum and held in state. A
 * LaunchedEffect copies that state into a second one, and animateFloatAsState turns it into a
 * sweep angle for the Canvas. The ring can be hidden, and the centre shows an image loaded from a
 * URL, or else a drawable resource except on the calendar screen.
 */
package com.fensalio.happinesscalculator.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.fensalio.happinesscalculator.R
import com.fensalio.happinesscalculator.ui.theme.homeProgressBarColor
import com.fensalio.happinesscalculator.ui.theme.progressBarUnfilledColor

@Composable
fun ProgressionCircleWithIcon(
    modifier: Modifier = Modifier,
    isCalenderScreen: Boolean = false,
    canvasSize: Dp = 300.dp,
    iconSizeMultiplier: Float = 0.5f,
    indicatorValue: Int = 25,
    maxIndicatorValue: Int = 100,
    backgroundIndicatorColor: Color = progressBarUnfilledColor,
    backgroundIndicatorStrokeWidth: Float = 20f,
    foregroundIndicatorColor: Color = homeProgressBarColor,
    foregroundIndicatorStrokeWidth: Float = 20f,
    iconUrl: String? = null,
    @DrawableRes icon: Int = R.drawable.ic_emoji_star_eyes,
    shouldShowProgression: Boolean = true
) {
    // Ensure indicatorValue is within bounds
    var allowedIndicatorValue by remember {
        // This starting value never reaches the screen, because the assignment below replaces it
        // on every composition.
        mutableStateOf(maxIndicatorValue)
    }

    // Only the upper bound is enforced; for example, 130 with a maximum of 100 becomes 100, while
    // negative values pass through unchanged.
    allowedIndicatorValue = if (indicatorValue <= maxIndicatorValue) indicatorValue else maxIndicatorValue

    // State to handle indicator value progression
    var animatedIndicatorValue by remember { mutableStateOf(0f) }

    // Trigger the progression on value or composition
    LaunchedEffect(allowedIndicatorValue) {
        // The animated value starts at 0f, so the first composition sweeps the ring up from empty.
        // Later changes animate from the current angle.
        animatedIndicatorValue = allowedIndicatorValue.toFloat()
    }

    // Animate sweep angle change for progress
    val sweepAngle by animateFloatAsState(
        targetValue = ((animatedIndicatorValue / maxIndicatorValue) * 100 * 3.6).toFloat(),
        animationSpec = tween(durationMillis = 1000), label = ""
    )

    // The Box is the same size as the canvas and centres its children, so the icon sits in the
    // middle of the ring.
    Box(
        modifier = modifier.size(canvasSize),
        contentAlignment = Alignment.Center
    ) {
        // Canvas to draw the background and progress arcs
        if (shouldShowProgression) {
            Canvas(modifier = Modifier.size(canvasSize)) {
                // Dividing the canvas size by 1.35 gives the arc size; for example, a 300 by 300
                // px canvas yields about 222 by 222.
                val arcDiameter = size.div(1.35f)

                // Draw background indicator
                backgroundIndicator(
                    arcDiameter,
                    backgroundIndicatorColor,
                    backgroundIndicatorStrokeWidth,
                    0f,
                    360f
                )

                // Draw the progress indicator
                improvementIndicator(
                    sweepAngle,
                    arcDiameter,
                    foregroundIndicatorColor,
                    foregroundIndicatorStrokeWidth,
                    startAngle = -90f
                )
            }
        }

        // Display the icon from the URL or the drawable resource
        if (iconUrl != null) {
            // A non-null URL takes precedence over both the drawable and isCalenderScreen. It is
            // sized at canvasSize times iconSizeMultiplier, so 300.dp times 0.5 gives 150.dp.
            AsyncImage(
                model = iconUrl,
                contentDescription = null,
                modifier = Modifier
                    .size(canvasSize * iconSizeMultiplier)
            )
        } else {
            // Without a URL, nothing is drawn in the centre on the calendar screen, so the icon
            // parameter is ignored there.
            if (isCalenderScreen) {
                // No icon is shown on the calendar screen
            } else {
                Image(
                    painter = painterResource(id = icon),
                    contentDescription = null,
                    modifier = Modifier
                        .size(canvasSize * iconSizeMultiplier)
                )
            }

        }
    }
}
