/*
 * Renders one notification entry as a Compose layout. A top row shows an icon loaded
 * asynchronously from the `icon` string, next to a column that stacks a bold title over a caption
 * description. A second row underneath shows the time, indented so it lines up under that text
 * column.
 */
package com.fensalio.happinesscalculator.ui.notification_screen.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.fensalio.happinesscalculator.ui.theme.AppTheme
import com.fensalio.happinesscalculator.ui.theme.aboutUsTextColor
import com.ui.theme.appFont

@Composable
fun NotificationCard(
    modifier: Modifier = Modifier,
    title: String = "Your Happiness score for march now complete!",
    description: String = "Tap to see your journey through the month of march",
    time: String = "25 min",
    icon: String = "",
    shouldShowProgression: Boolean = true,
    buttonColor: Color = MaterialTheme.colors.onSurface,
    canvasSize: Dp = 50.dp
) {


    // This one size sets both the icon box and the time row's indent, so the two stay aligned.
    // With the default 50.dp, the time row is indented 50.dp plus `AppTheme.dimens.large`.
    val imageSize = canvasSize
    Column(modifier = modifier.fillMaxWidth()) {
        Row(modifier = Modifier.fillMaxWidth()) {


            // Coil loads the image from the string model. `ContentScale.Fit` keeps the image's
            // aspect ratio inside the square. A null content description means accessibility
            // services skip the icon.
            AsyncImage(
                model = icon, contentDescription = null, modifier = Modifier.size(imageSize),
                contentScale = ContentScale.Fit
            )

            Spacer(modifier = Modifier.width(AppTheme.dimens.large))
            // The weight makes this column take whatever width remains after the fixed icon and
            // spacer, so long titles and descriptions wrap instead of overflowing the row.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = title,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.body1,
                )
                Text(
                    text = description,
                    modifier = Modifier.wrapContentWidth(),
                    fontFamily = appFont,
                    style = MaterialTheme.typography.caption
                )
            }
        }


        // Start padding lines the time up with the text column, past the icon and spacer.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = AppTheme.dimens.large + imageSize), verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // This is the row's only child, so `SpaceBetween` leaves it at the start edge, right
            // after the indent.
            Text(
                text = time,
                color = aboutUsTextColor,
                fontWeight = FontWeight.Normal,
                style = MaterialTheme.typography.caption,
            )

        }
    }
}

@Preview
@Composable
fun NotificationCardPreview() {
    // With no arguments, the preview renders the parameter defaults.
    NotificationCard()
}
