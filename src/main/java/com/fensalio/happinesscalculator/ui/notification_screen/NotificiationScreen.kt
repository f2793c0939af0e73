/*
 * Shows a titled, scrolling list of notifications read from a view model's UI state, with one card
 * and one divider per entry. The screen collects the model's notification state in a
 * lifecycle-aware way, so each new state recomposes the list. Before each notification reaches
 * NotificationCard, " Ago" is appended to its time and a null icon URL is replaced. A preview
 * renders the screen with its default model, and four private string lists close the file.
 */
package com.fensalio.happinesscalculator.ui.notification_screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.fensalio.happinesscalculator.ui.notification_screen.components.NotificationCard
import com.fensalio.happinesscalculator.ui.theme.AppTheme
import com.fensalio.happinesscalculator.ui.theme.aboutUsTextColor

@Composable
fun NotificationScreen(
    model: NotificationViewModel = hiltViewModel()
) {
    // The `by` delegate reads the current state value, so each new emission recomposes this
    // screen.
    val notificationScreenUIState by model.notificationUiState.collectAsStateWithLifecycle()

    Box(modifier = Modifier.padding(top = 12.dp), contentAlignment = Alignment.TopStart) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = AppTheme.dimens.horizontalContainerPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(text = "Notifications",
                style = MaterialTheme.typography.h4,
                fontWeight = FontWeight.Normal
            )
            Text(text = "See your notification over here!",
                color = aboutUsTextColor,
                fontWeight = FontWeight.Normal,
                style = MaterialTheme.typography.subtitle1
            )
            
            // The gap is twice the theme's large dimension, which separates the header from the
            // list.
            Spacer(modifier = Modifier.height(AppTheme.dimens.large * 2))

            LazyColumn(
                verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.smallMedium)
            ){
                // There is one item per notification. An empty list leaves only the two header
                // texts and the spacer.
                items(notificationScreenUIState.notifications) {
                    // Notifications without an icon get an empty image URL
                    if (it.icon_url != null){
                        // The time is a display phrase, not a number. For example, "25 min"
                        // becomes "25 min Ago".
                        NotificationCard(
                            title = it.title,
                            description = it.message,
                            time = it.time + " Ago",
                            icon = it.icon_url
                        )
                    }
                    else {
                        NotificationCard(
                            title = it.title,
                            description = it.message,
                            time = it.time + " Ago",
                            icon = ""
                        )
                    }
                    
                    // A divider follows every card, including the last one. The 50 dp start indent
                    // leaves the leading part of the row without a line.
                    Divider(modifier = Modifier.padding(vertical = AppTheme.dimens.mediumLarge), thickness = 0.5.dp, startIndent = 50.dp, color = Color.Gray)

                }
            }
        }

    }
}

@Preview
@Composable
fun NotificationScreenPreview() {
    // No argument is passed, so the screen falls back to hiltViewModel() for its model.
    NotificationScreen()
}

/**
 * This list holds four sample description strings, the same count as each of the three lists
 * below.
 */
private val descList = listOf(
    "Tap to see your journey through the month of of march",
    "Your payment for Premium plan has been received to us",
    "Share with your friends and family over text and and whatsapp",
    "Applications for Premium plan has been sent."
)

/**
 * This list holds four short action labels.
 */
private val buttonTextList = listOf(
    "See Journey",
    "Send e-mail",
    "Share",
    "Application details"
)

/**
 * This list holds four sample notification titles.
 */
private val titleList = listOf(
    "Your Happiness score for march now complete!",
    "Received Payment",
    "Achieved Happiness goal for the moth of August 2023",
    "Application sent"
)

/**
 * This list holds four time phrases in the same style as the values that get " Ago" appended
 * above.
 */
private val timeList = listOf(
    "25 min",
    "1 Hour",
    "6 Hours",
    "12 Feb 2022"
)
