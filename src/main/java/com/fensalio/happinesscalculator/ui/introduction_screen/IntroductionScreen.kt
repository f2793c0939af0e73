/*
 * Builds the introduction screen as a vertically scrolling column with a Skip button, a headline,
 * a carousel of the drawables in images, an explanatory line and a down-arrow icon. An upward drag
 * on the column sets a remembered flag, and a LaunchedEffect keyed on that flag calls onNavigate
 * with the VerticalHappinessScreen route. Skip instead calls onNavigate with the FinalIntroScreen
 * route. Navigation itself is left to the caller, which receives only route strings taken from
 * Screen.
 */
package com.fensalio.happinesscalculator.ui.introduction_screen

import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.fensalio.happinesscalculator.R
import com.fensalio.happinesscalculator.ui.introduction_screen.components.AutoSlidingCarousel
import com.fensalio.happinesscalculator.ui.theme.AppTheme
import com.fensalio.happinesscalculator.ui.theme.textColorBlack
import com.fensalio.happinesscalculator.ui.theme.textColorGrey
import com.fensalio.happinesscalculator.ui.theme.textColorIntro
import com.fensalio.happinesscalculator.utils.Screen
import com.ui.theme.appFont

/**
 * Slides in display order. The carousel's itemsCount is this list's size and its itemContent
 * indexes the list, so adding or removing a drawable here changes the slides without other edits.
 */
val images = listOf(
    R.drawable.final_one,
    R.drawable.final_two,
    R.drawable.final_three,
    R.drawable.final_four
)

/**
 * onNavigate is called from two places: the swipe effect and the Skip button, each with a
 * different route.
 */
@Composable
fun IntroductionScreen(onNavigate: (String) -> Unit) {

    // Nothing in this code sets the flag back to false, so after the first swipe it stays true for
    // as long as this state is remembered.
    var isSwiped by remember { mutableStateOf(false) }

    // The effect restarts only when the key changes. The first launch sees false and does nothing.
    // Later assignments of true during the same drag leave the value unchanged and do not relaunch
    // it, so one swipe produces one onNavigate call.
    LaunchedEffect(key1 = isSwiped) {
        if (isSwiped) {
            onNavigate(Screen.VerticalHappinessScreen.route)
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(AppTheme.dimens.horizontalContainerPadding)
            .verticalScroll(rememberScrollState())
            .pointerInput(Unit) {
                // dragAmount is the change since the previous pointer event, not the running
                // total. So the upward steps of one drag are added up for the threshold below.
                var dragTotalY = 0f
                // Resetting the total on each drag start stops small moves from earlier drags from
                // adding up. For example, steps of -10, -12 and -15 give -37, so the third step
                // triggers the swipe. A +5 step in between is skipped and does not reduce the
                // total.
                detectDragGestures(onDragStart = { dragTotalY = 0f }) { change, dragAmount ->
                    change.consume()
                    val (dragFromX, dragFromY) = dragAmount

                    // In Compose, Y grows downward. A positive Y step is a downward drag and is
                    // ignored; a zero step falls through but adds nothing.
                    if (dragFromY > 0) return@detectDragGestures
                    dragTotalY += dragFromY

                    // An upward drag of more than 30 px in all counts as a swipe up
                    if (dragTotalY < -30) {
                        Log.d("devtag", "swipe up")
                        // Only the flag is set here, and the effect above performs the navigation.
                        // Further steps past the threshold assign true again, which has no effect.
                        isSwiped = true
                    }

                }
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End, verticalAlignment = Alignment.Top) {
            // Skip bypasses the swipe route and goes straight to the final intro screen.
            TextButton(onClick = {
                onNavigate(Screen.FinalIntroScreen.route)
            }) {
                Text(text = "Skip")
            }
        }
        Spacer(modifier = Modifier.height(AppTheme.dimens.large * 0.5f))
        Text(
            text = "Let’s improve your \n Happiness",
            modifier = Modifier
                .fillMaxWidth(),
            fontFamily = appFont,
            textAlign = TextAlign.Center,
            style = TextStyle(
                color = textColorIntro,
                fontSize = MaterialTheme.typography.h4.fontSize,
                fontWeight = FontWeight.Bold
            )
        )

        Spacer(modifier = Modifier.height(AppTheme.dimens.large))

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            // Each slide draws images[it] at 200 dp width and stretches it with FillBounds, so
            // images with other aspect ratios are distorted to fit the bounds.
            AutoSlidingCarousel(
                itemsCount = images.size,
                itemContent = {
                    Image(
                        painter = painterResource(id = images[it]),
                        contentDescription = "VintageCarImage",
                        contentScale = ContentScale.FillBounds,
                        modifier = Modifier.width(200.dp)
                    )
                }
            )

        }

        // The tallest gap on the screen, six times the large dimension, separates the carousel
        // from the explanatory text.
        Spacer(modifier = Modifier.height(AppTheme.dimens.large * 6))

        Text(
            text = "First, We’ll calculate your current \n happiness score based on the activities \n you do. ",
            modifier = Modifier
                .fillMaxWidth(),
            fontFamily = appFont,
            textAlign = TextAlign.Center,
            style = TextStyle(
                color = textColorBlack,
                fontSize = MaterialTheme.typography.subtitle1.fontSize,
                fontWeight = FontWeight.Bold
            )
        )

        Spacer(modifier = Modifier.height(AppTheme.dimens.smallMedium))

        Text(
            text = "",
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = TextStyle(color = textColorGrey, fontSize = MaterialTheme.typography.body1.fontSize)
        )

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top,
        ) {
            // With a null contentDescription, accessibility services treat this arrow as
            // decorative.
            Icon(
                tint = textColorIntro,
                imageVector = Icons.Default.KeyboardArrowDown,
                contentDescription = null
            )
        }

    }
}

@Preview(showBackground = true)
@Composable
fun IntroductionScreenPreview() {
        // The no-op callback means neither Skip nor a swipe navigates anywhere in the preview.
        IntroductionScreen(onNavigate = {})
}
