/*
 * Draws the calendar screen as one scrolling list: a header with a month calendar comes first,
 * then one card per activity of the chosen date. The screen reads state from the view model's
 * calendarUiState flow. Month and day picks in the calendar go back to the view model through
 * onMonthSelected and onDaySelected. The list redraws whenever the collected state brings new
 * happinessScores or dateActivities.
 */
package com.fensalio.happinesscalculator.ui.calendar_screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.kizitonwose.calendar.core.CalendarDay
import com.fensalio.happinesscalculator.ui.calendar_screen.components.CalendarComponent
import com.fensalio.happinesscalculator.ui.components.TaskCardView
import com.fensalio.happinesscalculator.ui.theme.AppTheme
import com.fensalio.happinesscalculator.ui.theme.aboutUsTextColor
import com.fensalio.happinesscalculator.ui.theme.homeProgressBarColor
import java.time.YearMonth

@Composable
fun CalendarScreen(
    viewModel: CalendarScreenViewModel = hiltViewModel()
) {
    // Collection follows the lifecycle, so the flow is not collected while the screen is below the
    // started state.
    val calendarScreenUiState by viewModel.calendarUiState.collectAsStateWithLifecycle()


    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier.fillMaxSize()
    ) {

        // The list state is remembered so the scroll position survives recomposition.
        val calendarScreenListState = rememberLazyListState()
        LazyColumn(
            contentPadding = PaddingValues(vertical = 4.dp),
            verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.large),
            state = calendarScreenListState
        ) {

            // The calendar header is a list item rather than a fixed view, so it scrolls away with
            // the activity cards.
            item {
                // A picked month is turned into the LocalDate of its first day with atDay(1). A
                // picked day passes only its date.
                CalendarTopView(
                    selectedMonth = {
                        viewModel.onMonthSelected(it.atDay(1))
                    }, selectedDay = {
                        viewModel.onDaySelected(it.date)
                    },
                    calendarScreenUiState.happinessScores
                )
            }
            // The list is read once here, so the size given to items and the index lookups use the
            // same snapshot.
            val activities = calendarScreenUiState.dateActivities
            items(activities.size) {
                val taskOfDay = activities[it]
                // An activity counts as not completed when hours_spent is exactly "00:00" or its
                // score is 0. Otherwise the score is shown multiplied by 10 as a percent; for
                // example, a score of 7 shows "Happiness Score: 70%".
                TaskCardView(
                    modifier = Modifier.padding(horizontal = AppTheme.dimens.horizontalContainerPadding),
                    titleText = taskOfDay.name,
                    timeText = "${taskOfDay.hours_spent} hours spent",
                    descText =
                    if (taskOfDay.hours_spent == "00:00" || taskOfDay.score == 0) {
                        "Activity not completed."
                    } else {
                        "Happiness Score: ${taskOfDay.score * 10}%"
                    },
                    iconUrl = taskOfDay.icon_url,
                    iconProgressIndicatorValue = taskOfDay.score,
                    foregroundIndicatorColor = homeProgressBarColor,
                )
            }

        }
    }
}

/**
 * Builds the header: a title, a subtitle, and the calendar inside a padded, start-aligned column,
 * with equal spacers above and below. The callbacks and the list of score pairs are passed on to
 * CalendarComponent unchanged.
 */
@Composable
private fun CalendarTopView(
    selectedMonth: (YearMonth) -> Unit,
    selectedDay: (CalendarDay) -> Unit,
    scoreList: List<Pair<Int, Int>>
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            "Calendar", style = MaterialTheme.typography.h2,
            fontWeight = FontWeight.SemiBold
        )
        Text(
            "Choose any day and look at your activities!",
            style = MaterialTheme.typography.body1,
            fontWeight = FontWeight.Normal,
            color = aboutUsTextColor
        )

        Spacer(modifier = Modifier.height(AppTheme.dimens.medium))
        Column(
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.padding(horizontal = AppTheme.dimens.medium)
        ) {
            // These lambdas only forward each picked month or day to the callbacks given to
            // CalendarTopView.
            CalendarComponent(
                selectedMonth = { selectedMonth(it) },
                selectedDay = { selectedDay(it) },
                scoreList = scoreList
            )
        }
        Spacer(modifier = Modifier.height(AppTheme.dimens.medium))
    }
}
