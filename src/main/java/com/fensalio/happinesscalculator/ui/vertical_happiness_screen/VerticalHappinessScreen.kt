/*
 * Shows an intro screen where a red bar and a green bar, turned upright, animate once when the
 * screen is first composed: the red bar empties as the green one fills, and a frowning and a
 * laughing emoji move and resize with them. A single transition from AnimController.START to
 * AnimController.END drives four animated floats, two bar fractions and two emoji offsets, which
 * the Canvas drawings and Image modifiers read on each frame. A header holds a Skip button and a
 * message, and a footer holds a yellow Next button laid over a padded Surface. Skip passes
 * Screen.FinalIntroScreen.route to onNavigate directly, while the Next click handler is built from
 * onNavigate by FinalIntroNavigation.
 */
package com.fensalio.happinesscalculator.ui.vertical_happiness_screen

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.fensalio.happinesscalculator.R
import com.fensalio.happinesscalculator.ui.components.drawLinearIndicatorVersionTwo
import com.fensalio.happinesscalculator.ui.theme.AppTheme
import com.fensalio.happinesscalculator.ui.theme.aboutUsTextColor
import com.fensalio.happinesscalculator.ui.theme.buttonForegroundYellow
import com.fensalio.happinesscalculator.ui.theme.greenColorProg
import com.fensalio.happinesscalculator.ui.theme.redColorProg
import com.fensalio.happinesscalculator.ui.theme.textColorGrey
import com.fensalio.happinesscalculator.utils.Screen

/**
 * Takes onNavigate, a callback that receives a route string; the screen never changes screens by
 * itself, so what a route does is up to the caller.
 */
@Composable
fun VerticalHappinessScreen(onNavigate: (String) -> Unit) {
        // remember keeps one MutableTransitionState across recompositions; because it is created
        // at START with its target already set to END, the transition begins on the first
        // composition and runs only once instead of restarting on each recomposition.
        val transitionState = remember {
            MutableTransitionState(AnimController.START).apply {
                targetState = AnimController.END
            }
        }
        // All four values below are child animations of this one transition, so they start
        // together; their different springs mean they settle at different times.
        val transition = updateTransition(transitionState, label = "transition")


        // Red bar fraction: 1 at START, 0 at END, on a non-bouncing, very-low-stiffness spring, so
        // the bar drains slowly without overshooting.
        val negativeBarFloatAnim by transition.animateFloat(
                transitionSpec = {
                        spring(Spring.DampingRatioNoBouncy, Spring.StiffnessVeryLow)
                },
                label = "negativeBarFloatAnim"
        ) { state ->
                if (state == AnimController.START) 1f else 0f
        }
        // Frown travel: 270 at START, 0 at END. It is used as (250 - value).dp, so the offset goes
        // from -20 dp to 250 dp; the low-bouncy spring can overshoot past 0, briefly pushing the
        // offset beyond 250 dp before it settles.
        val negativeEmojiOffset by transition.animateFloat(
                transitionSpec = {

                        spring(Spring.DampingRatioLowBouncy, Spring.StiffnessLow)
                },
                label = "negativeEmojiOffset"
        ) { state ->
                if (state == AnimController.START) 270f
                else 0f
        }
        // Green bar fraction, the mirror of the red one: 0 to 1 with the same spring spec, so at
        // each frame red plus green stays at about 1.
        val positiveBarFloatAnim by transition.animateFloat(
                transitionSpec = {
                        spring(Spring.DampingRatioNoBouncy, Spring.StiffnessVeryLow)
                },
                label = "negativeBarFloatAnim"
        ) { state ->
                if (state == AnimController.START) 0f else 1f
        }
        // Laugh travel, mirrored: 0 to 270, so its offset goes from 250 dp to -20 dp, and any
        // overshoot past 270 briefly takes it below -20 dp.
        val positiveEmojiOffset by transition.animateFloat(
                transitionSpec = {

                        spring(Spring.DampingRatioLowBouncy, Spring.StiffnessLow)
                },
                label = "negativeEmojiOffset"
        ) { state ->
                if (state == AnimController.START) 0f
                else 270f
        }
        // The three children are placed independently inside this Box: the header at the default
        // top-start, the bars by align(Center), the footer by align(BottomCenter), so they can
        // overlap rather than stack.
        Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopStart
        )
        {
                Column( // header
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                )
                {
                        // Arrangement.End pushes the only child, the Skip button, to the right
                        // edge inside the container padding.
                        Row(
                                modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(horizontal = AppTheme.dimens.horizontalContainerPadding),
                                horizontalArrangement = Arrangement.End,
                                verticalAlignment = Alignment.Top
                        ) {
                                // Skip does not go through the Next handler; it hands the
                                // FinalIntroScreen route straight to the caller.
                                TextButton(
                                        onClick = {
                                                onNavigate(Screen.FinalIntroScreen.route)
                                        }) {
                                        textButtonContent()
                                }

                        }
                        Spacer(Modifier.height(AppTheme.dimens.large))
                        Text(
                                "By understanding your Happiness Score, we’ll help you increase your happiness.",
                                modifier = Modifier
                                        .padding(horizontal = AppTheme.dimens.horizontalContainerPadding),
                                color = textColorGrey,
                                fontWeight = FontWeight.Normal,
                                textAlign = TextAlign.Center,
                                style = MaterialTheme.typography.h5
                        )
                        Spacer(Modifier.height(AppTheme.dimens.large * 2))
                }
                // Rotating the column by -90 degrees turns each horizontal Row of bar plus emoji
                // into a vertical one. rotate only changes drawing, so layout still measures the
                // column unrotated, at full width.
                Column(
                        modifier = Modifier
                                .fillMaxWidth()
                                .align(Alignment.Center)
                                .rotate(-90f),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.Start
                )
                {
                        Row(
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.CenterVertically
                        ) {

                                // The Canvas is 15 dp thick, matching the stroke width passed
                                // below, and 250 dp long, the same 250 used as the base of the
                                // emoji offset.
                                Canvas(
                                        modifier = Modifier
                                                .width(250.dp)
                                                .height(15.dp)
                                ) {
                                        // Passes 0f, the animated red fraction, the red color, a
                                        // stroke width of 15.dp.toPx() pixels and a round cap;
                                        // because the lambda reads negativeBarFloatAnim, the
                                        // Canvas redraws on each animation frame.
                                        drawLinearIndicatorVersionTwo(
                                                0f,
                                                negativeBarFloatAnim,
                                                redColorProg,
                                                15.dp.toPx(),
                                                StrokeCap.Round
                                        )
                                }

                                // Modifiers apply in order: size fixes an 80 dp box, rotate(90f)
                                // cancels the column's -90 degrees so the frown is upright, offset
                                // moves it by (250 - negativeEmojiOffset) dp, and scale follows
                                // the bar fraction with a floor of 0.5. For example, a fraction of
                                // 0.8 gives scale 0.8 and 0.3 gives 0.5, so the frown comes to
                                // rest at half size.
                                Image(
                                        painter = painterResource(R.drawable.ic_emoji_frown),
                                        contentDescription = null,
                                        modifier = Modifier
                                                .size(80.dp)
                                                .rotate(90f)  // back to how it was (counterwise)
                                                .offset(y = (250f - negativeEmojiOffset).dp)
                                                .scale(if (negativeBarFloatAnim > 0.5f) negativeBarFloatAnim else 0.5f)
                                )
                        }
                        // END OF NEGATIVE BAR SETUP
                        Row(
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.CenterVertically
                        ) {
                                // Same size and stroke as the red bar, driven by the green
                                // fraction; since both fractions use identical springs from the
                                // same start, the two drawn bars stay complementary throughout.
                                Canvas(
                                        modifier = Modifier
                                                .width(250.dp)
                                                .height(15.dp)
                                ) {
                                        //  draw progress
                                        drawLinearIndicatorVersionTwo(
                                                0f,
                                                positiveBarFloatAnim,
                                                greenColorProg,
                                                15.dp.toPx(),
                                                StrokeCap.Round
                                        )
                                }

                                // Mirrors the frown: the laugh starts at half size with a 250 dp
                                // offset and grows once positiveBarFloatAnim passes 0.5, reaching
                                // scale 1 and a -20 dp offset at rest.
                                Image(
                                        painter = painterResource(R.drawable.ic_emoji_laugh),
                                        contentDescription = null,
                                        modifier = Modifier
                                                .size(80.dp)
                                                .rotate(90f)  // back to how it was (counterwise)
                                                .offset(y = (250f - positiveEmojiOffset).dp)
                                                .scale(if (positiveBarFloatAnim > 0.5f) positiveBarFloatAnim else 0.5f)
                                )
                        }
                        // END OF POSITIVE BAR SETUP
                }
                // The footer has a fixed height of 100 dp and is anchored to the bottom of the
                // outer Box, whatever the header and bars measure.
                Column( // BOTTOM ELEM
                        modifier = Modifier
                                .fillMaxWidth()
                                .height(100.dp)
                                .align(Alignment.BottomCenter),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                )
                {
                        // Uses the theme's subtitle2 style without an explicit color, unlike the
                        // grey header message.
                        Text(
                                "Let's get started by telling us about you",
                                fontWeight = FontWeight.Normal,
                                style = MaterialTheme.typography.subtitle2
                        )
                        Spacer(Modifier.height(AppTheme.dimens.large))

                        // In the Box below, children draw in order: the padded Surface with the
                        // OutlinedButtonContent comes first, and the yellow OutlinedButton is
                        // drawn over it, aligned to the bottom centre and lifted 4 dp.
                        Box(modifier = Modifier
                                .fillMaxWidth()) {


                                Surface(
                                        modifier = Modifier
                                                .align(Alignment.BottomCenter)
                                ) {

                                        Box {
                                                // Padding only on top (8 dp) and end (8 dp) shifts
                                                // this Surface's content down and toward the start,
                                                // relative to the button drawn over it.
                                                Surface(
                                                        modifier = Modifier
                                                                .padding(
                                                                        start = 0.dp,
                                                                        top = 8.dp,
                                                                        end = 8.dp,
                                                                        bottom = 0.dp
                                                                )
                                                ) {
                                                        // with makes the OutlinedButtonContent built from
                                                        // onNavigate the receiver, so Content() is called on
                                                        // that object.
                                                        with(OutlinedButtonContent(onNavigate)) { Content() }
                                                }
                                                // remember keyed on onNavigate builds the
                                                // FinalIntroNavigation click handler once and
                                                // rebuilds it only if the caller passes a different
                                                // onNavigate, so the recompositions caused by each
                                                // animation frame reuse the same handler.
                                                OutlinedButton(
                                                        onClick = remember(onNavigate) {
                                                                FinalIntroNavigation(
                                                                        onNavigate
                                                                )
                                                        },
                                                        modifier = Modifier
                                                                .align(Alignment.BottomCenter)
                                                                .offset(x = 0.dp, y = (-4).dp),
                                                        shape = CircleShape,
                                                        border = BorderStroke(2.dp, Color.Black),
                                                        colors = ButtonDefaults.outlinedButtonColors(
                                                                backgroundColor = buttonForegroundYellow,
                                                                contentColor = Color.Black
                                                        ),
                                                        contentPadding = PaddingValues(
                                                                horizontal = AppTheme.dimens.large * 2.5f,
                                                                vertical = AppTheme.dimens.medium
                                                        )
                                                ) {
                                                        // The label's padded spaces, together with the 2.5 ×
                                                        // large horizontal contentPadding, set how wide this
                                                        // circular-shaped button is drawn.
                                                        outlinedButtonContent()
                                                }
                                        }
                                }
                        }
                }


        }
}

/**
 * The header's "Skip" label.
 */
@Composable
private fun textButtonContent() {
    Text("Skip", color = aboutUsTextColor, style = MaterialTheme.typography.body2)
}

/**
 * The yellow button's bold "Next" label, padded with spaces to widen the button.
 */
@Composable
private fun outlinedButtonContent() {
    Text("     Next     ", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.body1)
}

/**
 * Renders the screen with a no-op onNavigate, so in the preview Skip does nothing and the Next
 * handler wraps a callback that ignores its route; the one-time animation still runs.
 */
@Preview
@Composable
fun VerticalHappinessScreenPreview() {
        VerticalHappinessScreen(
                onNavigate = {}
        )
}
