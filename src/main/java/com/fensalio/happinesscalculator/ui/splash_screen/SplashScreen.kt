/*
 * Shows the app's opening screen: a smiley drawn on three Canvas composables, a two-line title and
 * a raised "Become Happy" button, all stacked against the bottom of the screen. SplashScreen
 * checks a flag on its Hilt-provided view model and, when the flag is true, calls onNavigate with
 * the login route on its own. The button calls the same callback with the introduction route
 * instead. The caller owns the navigation and receives only a route string. The eyes and mouth use
 * the same three theme colours, applied through clipping and rotation, gradients or hard colour
 * bands.
 */
package com.fensalio.happinesscalculator.ui.splash_screen

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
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
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel

import com.fensalio.happinesscalculator.ui.theme.AppTheme
import com.fensalio.happinesscalculator.ui.theme.buttonForegroundYellow
import com.fensalio.happinesscalculator.ui.theme.smileyColourOne
import com.fensalio.happinesscalculator.ui.theme.smileyColourThree
import com.fensalio.happinesscalculator.ui.theme.smileyColourTwo
import com.fensalio.happinesscalculator.ui.theme.textColorIntro
import com.fensalio.happinesscalculator.utils.Screen

@Composable
fun SplashScreen(
    onNavigate: (String) -> Unit,
    viewModel: SplashScreenViewModel = hiltViewModel(),
) {
    // Keyed on the flag, so the effect runs on first composition and again only when the value
    // differs from the last run. The same true value on later recompositions does not navigate
    // twice.
    LaunchedEffect(key1 = viewModel.skipToLoginScreen) {

        if (viewModel.skipToLoginScreen) {
            onNavigate(Screen.LoginScreen.route)
        }
    }

    // Arrangement.Bottom packs every child against the bottom edge. The spacer heights (3, 1
    // small-medium, 12 and 3 times the theme sizes) decide how high the smiley and the title sit.
    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Smiley(
            modifier = Modifier.padding(
                horizontal = AppTheme.dimens.horizontalContainerPadding
            )
        )

        Spacer(modifier = Modifier.height(AppTheme.dimens.large.times(3)))

        // The explicit fontSize and fontWeight override the h1 style's values, so the two title
        // lines differ only in size: 50sp and 40sp.
        Text(
            text = "Happiness",
            color = textColorIntro,
            fontSize = 50.sp,
            fontWeight = FontWeight.Black,
            style = MaterialTheme.typography.h1
        )

        Spacer(modifier = Modifier.height(AppTheme.dimens.smallMedium))

        Text(
            text = "Calculator",
            color = textColorIntro,
            fontSize = 40.sp,
            fontWeight = FontWeight.Black,
            style = MaterialTheme.typography.h1
        )

        // This is the largest gap on the screen, twelve times the large dimension, and it
        // separates the title from the button.
        Spacer(modifier = Modifier.height(AppTheme.dimens.large.times(12)))

        // Thick button: a black copy sits behind the yellow one, which is lifted by 4dp
        Box(
            modifier = Modifier
                .fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            Surface(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
            ) {
                // Children of a Box are stacked in order, so the yellow button declared after the
                // black copy is drawn over it and takes taps where the two overlap.
                Box(
                    contentAlignment = Alignment.TopStart
                ) {
                    // The 8dp top and end padding make this wrapper 8dp wider and taller than the
                    // black button. The black button sits at x 0 and y 8 inside a box sized W+8 by
                    // H+8.
                    Surface(
                        modifier = Modifier
                            .padding(
                                start = 0.dp,
                                top = 8.dp,
                                end = 8.dp,
                                bottom = 0.dp
                            )
                    ) {
                        // Its content padding and text match the yellow button, so both have the
                        // same size. Any visible strip of it also navigates to the introduction
                        // route.
                        OutlinedButton(
                            modifier = Modifier
                                .align(Alignment.BottomCenter),
                            onClick = { onNavigate(Screen.IntroductionScreen.route) },
                            shape = CircleShape,
                            border = BorderStroke(width = 2.dp, color = Color.Black),
                            colors = ButtonDefaults.outlinedButtonColors(
                                backgroundColor = Color.Black,
                                contentColor = Color.Black,
                            ),
                            contentPadding = PaddingValues(
                                start = AppTheme.dimens.large.times(2.5f),
                                top = AppTheme.dimens.medium.plus(0.dp),
                                end = AppTheme.dimens.large.times(2.5f),
                                bottom = AppTheme.dimens.medium.plus(0.dp),
                            ),
                            content = {
                                Text(
                                    text = "Become Happy",
                                    fontWeight = FontWeight.W700,
                                    color = Color.Black,
                                    fontSize = 18.sp
                                )
                            }
                        )
                    }

                    // In the W+8 by H+8 box, BottomCenter places this button at x 4 and y 8, and
                    // the offset moves it to y 4. That leaves the black copy showing 4dp on the
                    // left and 4dp along the bottom.
                    OutlinedButton(
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .offset(x = 0.dp, y = (-4).dp),
                        onClick = { onNavigate(Screen.IntroductionScreen.route) },
                        shape = CircleShape,
                        border = BorderStroke(width = 2.dp, color = Color.Black),
                        colors = ButtonDefaults.outlinedButtonColors(
                            backgroundColor = buttonForegroundYellow,
                            contentColor = Color.Black
                        ),
                        contentPadding = PaddingValues(
                            horizontal = AppTheme.dimens.large.times(2.5f),
                            vertical = AppTheme.dimens.medium
                        ),
                        content = {
                            Text(
                                text = "Become Happy",
                                fontWeight = FontWeight.W700,
                                color = Color.Black,
                                fontSize = 18.sp
                            )
                        }
                    )
                }
            }
        }

        // Keeps the button three large units above the bottom edge.
        Spacer(modifier = Modifier.height(AppTheme.dimens.large.times(3)))
    }
}

/**
 * The caller's modifier is passed to the Box, the eye Row and the mouth. Its horizontal padding is
 * therefore applied to the Box and again to each of the two inner children.
 */
@Composable
private fun Smiley(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier.padding(vertical = 20.dp)
    ) {
        // SpaceBetween pushes the two 75dp eyes to the left and right edges of the full-width row.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .align(Alignment.TopCenter),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            SmileyLeftEye(eyeSize = 75.dp)
            SmileyRightEye(eyeSize = 75.dp)
        }

        // The mouth canvas is 180 by 120dp (180 / 1.5), centred in the Box. It is declared after
        // the eye Row, so it is drawn over the eyes where they overlap.
        SmileyMouth(
            modifier = modifier.align(Alignment.Center),
            mouthSize = 180.dp
        )
    }
}

// Round eye filled with three rotated, overlapping stripes
@Composable
private fun SmileyLeftEye(eyeSize: Dp) {
    Canvas(modifier = Modifier.size(eyeSize)) {
        val path = Path()
        // This oval fills the square canvas with radius eyeSize/2. The clip below keeps every
        // stripe inside it.
        path.addOval(
            Rect(
                center = Offset(center.x, center.y),
                radius = eyeSize.toPx() / 2
            )
        )
        clipPath(path = path, clipOp = ClipOp.Intersect) {
            // A square of side s, rotated about its centre, always contains the circle of radius
            // s/2. This first full-size rectangle therefore gives the whole eye its base colour.
            rotate(degrees = -65f, pivot = Offset(center.x, center.y)) {
                drawRect(
                    color = smileyColourThree,
                    topLeft = Offset.Zero,
                    size = Size(eyeSize.toPx(), eyeSize.toPx())
                )
            }
            rotate(degrees = -65f, pivot = Offset(center.x, center.y)) {
                // The band is 75 / 1.8 ≈ 41.7dp deep from the rotated top edge. Overlay blends it
                // with the base colour instead of painting over it.
                drawRect(
                    color = smileyColourTwo,
                    topLeft = Offset.Zero,
                    size = Size(eyeSize.toPx(), eyeSize.toPx() / 1.8f),
                    blendMode = BlendMode.Overlay
                )
            }
            rotate(degrees = -65f, pivot = Offset(center.x, center.y)) {
                // The narrowest band is 75 / 3 = 25dp deep, also overlaid, so the top edge shows
                // all three colours blended.
                drawRect(
                    color = smileyColourOne,
                    topLeft = Offset.Zero,
                    size = Size(eyeSize.toPx(), eyeSize.toPx() / 3f),
                    blendMode = BlendMode.Overlay
                )
            }
        }
    }
}

@Composable
private fun SmileyRightEye(eyeSize: Dp) {
    Canvas(modifier = Modifier.size(eyeSize)) {
        // Brush.linearGradient with no start or end runs from the top-left to the bottom-right
        // corner of the drawing area. The first quarter of that diagonal is solid colour one. The
        // circle is centred by default.
        drawCircle(
            brush = Brush.linearGradient(
                0.0f to smileyColourOne,
                0.25f to smileyColourOne,
                0.6f to smileyColourTwo,
                1.0f to smileyColourThree
            ),
            radius = (eyeSize / 2).toPx()
        )
    }
}

// Arc with hard colour bands, produced by repeating gradient stops
@Composable
private fun SmileyMouth(modifier: Modifier = Modifier, mouthSize: Dp) {
    Canvas(modifier = modifier.size(mouthSize, mouthSize / 1.5f)) {
        // The arc follows the oval that fills the 180 by 120dp canvas. Angles are measured
        // clockwise from three o'clock, so 40° to 140° traces the lower curve as a smile. The
        // stops pair up at 0.69 and 0.79, so colour two at 75% alpha fills exactly a tenth of the
        // diagonal. Half of the 28dp stroke lies outside the oval, below the canvas at its lowest
        // point.
        drawArc(
            brush = Brush.linearGradient(
                0.0f to smileyColourOne,
                0.69f to smileyColourOne,
                0.69f to smileyColourTwo.copy(alpha = 0.75f),
                0.79f to smileyColourTwo.copy(alpha = 0.75f),
                0.79f to smileyColourThree,
                1.0f to smileyColourThree
            ),
            startAngle = 40f,
            sweepAngle = 100f,
            useCenter = false,
            style = Stroke(width = 28.dp.toPx())
        )
    }
}

@Composable
fun SplashScreenPreview() {
    // With a no-op onNavigate, neither the skip flag nor the button leaves the screen. The view
    // model is still resolved through hiltViewModel.
    SplashScreen(onNavigate = {})
}
