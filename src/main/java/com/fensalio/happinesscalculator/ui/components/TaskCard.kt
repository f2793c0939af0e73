/*
 * Draws one task row as a fixed-height rounded card, with a circular progress indicator and icon
 * on the left, the title and a description in the middle, and a time label on the right. The
 * caller passes every text, color, size and progress value as parameters, most with defaults, and
 * the card only renders them. It keeps no state of its own. The description line depends on
 * hoursSpent: only the exact string "00:00" replaces the given description with a prompt to finish
 * the activity.
 */
package com.fensalio.happinesscalculator.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.fensalio.happinesscalculator.R
import com.fensalio.happinesscalculator.ui.theme.AppTheme
import com.fensalio.happinesscalculator.ui.theme.homeProgressBarColor
import com.ui.theme.appFont

/**
 * The three font-size defaults read MaterialTheme.typography, so they follow whatever theme
 * encloses the call.
 */
@Composable
fun TaskCardView(
    modifier: Modifier = Modifier,
    cardHeight: Dp = 80.dp,
    elevation: Dp = 8.dp,
    cardCornerRadius: Dp = 18.dp,
    timeTextFontSize: TextUnit = MaterialTheme.typography.caption.fontSize,
    timeTextColor: Color = Color.Gray,
    timeText: String = "3:30 pm",
    hoursSpent: String = "",
    titleTextFontSize: TextUnit = MaterialTheme.typography.subtitle1.fontSize,
    titleTextColor: Color = Color.Black,
    titleText: String = "Watch a Movie",
    descTextFontSize: TextUnit = MaterialTheme.typography.caption.fontSize,
    descTextColor: Color = Color.Gray,
    descText: String = "",
    iconProgressIndicatorValue: Int = 0,
    maxIndicatorValue: Int = 10,
    iconUrl: String? = null,
    icon: Int = R.drawable.ic_emoji_star_eyes,
    foregroundIndicatorColor: Color = homeProgressBarColor,
) {

    // The caller's modifier comes first in the chain, then full-width sizing and cardHeight.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .height(cardHeight),
        shape = RoundedCornerShape(cardCornerRadius),
        elevation = elevation
    ) {
        Row(
            modifier = Modifier.fillMaxHeight(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The circle's canvas is fixed at 75.dp whatever cardHeight is, so with the 80.dp
            // default it almost fills the card. The progress values pass straight through, so the
            // defaults show 0 out of 10.
            ProgressionCircleWithIcon(
                canvasSize = 75.dp,
                indicatorValue = iconProgressIndicatorValue,
                maxIndicatorValue = maxIndicatorValue,
                iconUrl = iconUrl,
                icon = icon,
                foregroundIndicatorColor = foregroundIndicatorColor
            )
            Spacer(Modifier.width(AppTheme.dimens.smallMedium))
            // weight(1f) gives this column all the width left after the circle, the spacer and the
            // time column. Long titles and descriptions are therefore ellipsized instead of
            // pushing the time off the card.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = titleText,
                    style = TextStyle(
                        color = titleTextColor,
                        fontSize = titleTextFontSize,
                        fontWeight = FontWeight.Bold
                    ),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
                // The test is exact string equality. "00:00" shows the fixed prompt, while the
                // default "" or a value such as "0:00" shows descText, which itself defaults to
                // empty. Only this text sets appFont; the title and the time use the default
                // family.
                Text(
                    text = if (hoursSpent != "00:00") descText else "Complete the activity to add score",
                    style = TextStyle(
                        color = descTextColor,
                        fontSize = descTextFontSize
                    ),
                    fontFamily = appFont,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis
                )
            }
            // The time column is as wide as its text plus 8.dp padding on each side.
            Column(
                modifier = Modifier
                    .padding(8.dp)
                    .fillMaxHeight(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = timeText,
                    style = TextStyle(
                        color = timeTextColor,
                        fontSize = timeTextFontSize
                    ),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }

    }
}


@Preview(
    showBackground = true
)
@Composable
fun TaskCardPreview() {
    // The preview gives explicit sp sizes instead of theme typography and keeps every other
    // default. It shows "Watch a Movie" at "3:30 pm", and because hoursSpent is empty rather than
    // "00:00", the description line is blank.
    TaskCardView(
        timeTextFontSize = 12.sp,
        titleTextFontSize = 16.sp,
        descTextFontSize = 12.sp,
    )
}
