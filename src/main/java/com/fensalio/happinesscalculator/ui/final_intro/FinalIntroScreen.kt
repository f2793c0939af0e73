/*
 * Builds a static screen, described by its title text as the app's about page, laid out top to
 * bottom as an image, a title, a description and one continue control. The continue control is two
 * outlined buttons stacked in a Box: a black one that acts as a shadow and a yellow one on top of
 * it. Both buttons pass the login route to onNavigate, so the caller decides what happens next.
 * The screen keeps no state of its own.
 */
package com.fensalio.happinesscalculator.ui.final_intro

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.fensalio.happinesscalculator.R
import com.fensalio.happinesscalculator.ui.theme.AppTheme
import com.fensalio.happinesscalculator.ui.theme.buttonForegroundYellow
import com.fensalio.happinesscalculator.utils.Screen

/**
 * onNavigate receives a route string and is the only output; either button calls it with
 * Screen.LoginScreen.route.
 */
@Composable
fun FinalIntroScreen(
    onNavigate: (String) -> Unit
) {
    // The theme's container padding is applied on every side. Children that use fillMaxWidth still
    // span the full padded width, so Alignment.Start only affects narrower children.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(AppTheme.dimens.horizontalContainerPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // fillMaxHeight(0.45f) on the image takes 45% of the height the Column still has free
        // after this spacer. ContentScale.Fit keeps the picture's aspect ratio inside that box,
        // and clip rounds the corners of the box itself.
        Spacer(Modifier.height(32.dp))
        // Add an image
        Image(
            painter = painterResource(id = R.drawable.about_us2),
            contentDescription = null, // Provide a content description if necessary
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(0.45f) // Adjust size as needed
                .clip(RoundedCornerShape(8.dp)),
            contentScale = ContentScale.Fit
        )
        Spacer(Modifier.height(16.dp))
        // Add a title text
        Text(
            text = "About The Happiness \n Calculator",
            modifier = Modifier
                .fillMaxWidth(),
            style = TextStyle(
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        )
        // The description breaks lines with embedded newlines. Each centered line follows those
        // breaks, and it still wraps wherever a segment is wider than the screen.
        Spacer(Modifier.height(12.dp))
        // Add a description text
        Text(
            text = "The Happiness Calculator is designed to help \n you feel and find more happiness in your \n daily life. \n \n Through being accountable for the time \n spent on each activity and the happiness they bring you, the Happiness Calculator will help improve the quality of happiness in your life.",
            modifier = Modifier.fillMaxWidth(),
            style = TextStyle(
                fontSize = 16.sp,
                textAlign = TextAlign.Center
            )
        )
        Spacer(Modifier.height(16.dp))
        // This Box fills the width so the button group below can be centered horizontally within
        // it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
        ){
            Surface(
                modifier = Modifier.align(Alignment.BottomCenter),
            )
            {
                // Box draws its children in order, so the black shadow surface goes down first and
                // the yellow button is painted over it.
                Box {
                    // Black button drawn offset behind the yellow one as a shadow
                    Surface(
                        modifier = Modifier.padding(start = 0.dp, top = 8.dp, end = 8.dp, bottom = 0.dp),
                    )
                    {
                        // The black background and black content color make this label invisible,
                        // leaving only a black pill. Its padding matches the yellow button, since
                        // the "+ 0.dp" terms add nothing, so both buttons come out the same size.
                        // Because it also has an onClick, a tap on the visible rim navigates too.
                        OutlinedButton(
                            onClick = { onNavigate(Screen.LoginScreen.route) },
                            modifier = Modifier.align(Alignment.BottomCenter),
                            shape = CircleShape,
                            border = BorderStroke(2.dp, Color.Black),
                            colors = ButtonDefaults.outlinedButtonColors(
                                backgroundColor = Color.Black,
                                contentColor = Color.Black
                            ),
                            contentPadding = PaddingValues(
                                start = AppTheme.dimens.large * 2.5f,
                                top = AppTheme.dimens.medium + 0.dp,
                                end = AppTheme.dimens.large * 2.5f,
                                bottom = AppTheme.dimens.medium + 0.dp
                            )
                        )
                        {
                            Text(
                                text = "Let's Continue"
                            )
                        }
                    }
                    // For a button W wide and H high, the shadow surface's top and end padding
                    // make the Box W+8 by H+8. Bottom-center alignment puts this button at x=4,
                    // y=8, and the offset lifts it to y=4. The black button sits at x=0, y=8, so
                    // about 4dp of black shows along the left and bottom edges.
                    OutlinedButton(
                        onClick = { onNavigate(Screen.LoginScreen.route) },
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .offset(0.dp, (-4).dp),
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
                    )
                    {
                        Text(
                            text = "Let's Continue"
                        )
                    }
                }
            }
        }
    }
}
