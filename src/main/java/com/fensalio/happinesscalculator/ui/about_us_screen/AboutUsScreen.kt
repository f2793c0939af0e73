/*
 * Shows a fixed about page: a back arrow, a title, and two pictures each followed by a centred
 * grey text. The column scrolls vertically, so the content stays reachable on short screens. The
 * only interaction is the arrow, which calls navigateUp. All spacing and padding come from
 * AppTheme.dimens, so the layout follows the current theme's size values.
 */
package com.fensalio.happinesscalculator.ui.about_us_screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.fensalio.happinesscalculator.R
import com.fensalio.happinesscalculator.ui.theme.AppTheme
import com.fensalio.happinesscalculator.ui.theme.aboutUsTextColor

/**
 * About the app: a back arrow, a title, and the two about-us pictures, each followed by a short
 * text in the about-us colour.
 */
@Composable
fun AboutUsScreen(navigateUp: () -> Unit) {
    // verticalScroll comes before padding, so the padding sits inside the scrolling content and
    // scrolls with it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(AppTheme.dimens.horizontalContainerPadding),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A full-width row puts the arrow at the start edge while the column centres everything
        // else.
        Row(modifier = Modifier.fillMaxWidth()) {
            // The click area is only the icon's own size, since the arrow is not wrapped in an
            // IconButton.
            Icon(
                imageVector = Icons.Default.KeyboardArrowLeft,
                contentDescription = "Arrow Back",
                modifier = Modifier.clickable { navigateUp() }
            )
        }
        // Plain literal strings, so the title and texts do not change with the device language.
        Text(
            text = "About Us",
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.h4
        )
        // A large gap before each picture and a medium gap after it tie each text to the picture
        // above it.
        Spacer(modifier = Modifier.height(AppTheme.dimens.large))
        // A null contentDescription makes screen readers skip the picture; the text below carries
        // the meaning.
        Image(painter = painterResource(id = R.drawable.about_us1), contentDescription = null)
        Spacer(modifier = Modifier.height(AppTheme.dimens.medium))
        // The first text uses the about-us colour and centre alignment, so wrapped lines stay
        // centred under the picture.
        Text(
            text = "Happiness Calculator helps you plan your day with the activities you must do " +
                    "and the ones you choose to do.",
            color = aboutUsTextColor,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body1
        )
        Spacer(modifier = Modifier.height(AppTheme.dimens.large))
        // The second picture uses the same spacing pattern as the first, so the two sections line
        // up.
        Image(painter = painterResource(id = R.drawable.about_us2), contentDescription = null)
        Spacer(modifier = Modifier.height(AppTheme.dimens.medium))
        // The second text matches the first in colour, alignment and style.
        Text(
            text = "Rate how each activity made you feel and follow your happiness score day by " +
                    "day, week by week and month by month.",
            color = aboutUsTextColor,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body1
        )
    }
}
