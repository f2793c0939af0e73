package com.fensalio.happinesscalculator.ui.calendar_screen.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.fensalio.happinesscalculator.ui.components.backgroundIndicator
import com.fensalio.happinesscalculator.ui.components.improvementIndicator
import com.fensalio.happinesscalculator.ui.theme.aboutUsTextColor
import com.fensalio.happinesscalculator.ui.theme.homeProgressBarColor
import com.fensalio.happinesscalculator.ui.theme.progressBarUnfilledColor
import com.fensalio.happinesscalculator.ui.theme.textColorGrey
import com.kizitonwose.calendar.compose.HorizontalCalendar
import com.kizitonwose.calendar.compose.rememberCalendarState
import com.kizitonwose.calendar.core.CalendarDay
import com.kizitonwose.calendar.core.DayPosition
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.TextStyle
import java.time.temporal.WeekFields
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * A month calendar that moves between months with the arrows beside the month's name. Each day
 * of the shown month is a ring filled by its score over its total, read from scoreList by day of
 * month (the first pair is the 1st). selectedMonth is called with each month that comes into
 * view, the first one included, and selectedDay with each day of the shown month that is tapped.
 */
@Composable
fun CalendarComponent(
    selectedMonth: (YearMonth) -> Unit,
    selectedDay: (CalendarDay) -> Unit,
    scoreList: List<Pair<Int, Int>>
) {
    val currentMonth = remember { YearMonth.now() }
    // The locale's week, starting on its first day.
    val daysOfWeek = remember {
        val firstDayOfWeek = WeekFields.of(Locale.getDefault()).firstDayOfWeek
        (0L until 7L).map { firstDayOfWeek.plus(it) }
    }
    val state = rememberCalendarState(
        startMonth = currentMonth.minusMonths(120),
        endMonth = currentMonth.plusMonths(120),
        firstVisibleMonth = currentMonth,
        firstDayOfWeek = daysOfWeek.first()
    )
    var selectedDate by remember { mutableStateOf<LocalDate?>(null) }
    val shownMonth = state.firstVisibleMonth.yearMonth
    val scope = rememberCoroutineScope()

    // A new month in view asks for that month's scores.
    LaunchedEffect(shownMonth) {
        selectedMonth(shownMonth)
    }

    Column(modifier = Modifier.fillMaxWidth()) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = { scope.launch { state.animateScrollToMonth(shownMonth.minusMonths(1)) } }) {
                Icon(Icons.AutoMirrored.Filled.KeyboardArrowLeft, contentDescription = "Previous month")
            }
            Text(
                text = "${shownMonth.month.getDisplayName(TextStyle.FULL, Locale.getDefault())} ${shownMonth.year}",
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.h6,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center,
                color = textColorGrey
            )
            IconButton(onClick = { scope.launch { state.animateScrollToMonth(shownMonth.plusMonths(1)) } }) {
                Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = "Next month")
            }
        }
        Row(modifier = Modifier.fillMaxWidth()) {
            daysOfWeek.forEach { dayOfWeek ->
                Text(
                    text = dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.getDefault()),
                    modifier = Modifier.weight(1f),
                    style = MaterialTheme.typography.caption,
                    textAlign = TextAlign.Center,
                    color = aboutUsTextColor
                )
            }
        }
        // Paged scrolling needs a snapping class this Compose version no longer has, so months
        // change by the arrows only.
        HorizontalCalendar(
            state = state,
            calendarScrollPaged = false,
            userScrollEnabled = false,
            dayContent = { day ->
                if (day.position == DayPosition.MonthDate) {
                    val (score, total) = scoreList.getOrNull(day.date.dayOfMonth - 1) ?: (0 to 0)
                    DayRing(
                        day = day,
                        score = score,
                        total = total,
                        isSelected = day.date == selectedDate,
                        onClick = {
                            selectedDate = day.date
                            selectedDay(day)
                        }
                    )
                }
            }
        )
    }
}

/**
 * One day: its number inside a ring that fills clockwise from the top by score over total (an
 * empty ring when total is 0). The selected day's number is bold.
 */
@Composable
private fun DayRing(
    day: CalendarDay,
    score: Int,
    total: Int,
    isSelected: Boolean,
    onClick: () -> Unit
) {
    Box(
        modifier = Modifier
            .aspectRatio(1f)
            .padding(2.dp)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Canvas(modifier = Modifier.fillMaxSize()) {
            val ringSize = size * 0.8f
            val strokeWidth = size.minDimension * 0.08f
            backgroundIndicator(
                componentSize = ringSize,
                indicatorColor = progressBarUnfilledColor,
                indicatorStrokeWidth = strokeWidth,
                startAngle = 0f,
                sweepAngle = 360f
            )
            if (total > 0 && score > 0) {
                improvementIndicator(
                    sweepAngle = 360f * score.coerceAtMost(total) / total,
                    componentSize = ringSize,
                    indicatorColor = homeProgressBarColor,
                    indicatorStrokeWidth = strokeWidth,
                    startAngle = -90f
                )
            }
        }
        Text(
            text = day.date.dayOfMonth.toString(),
            style = MaterialTheme.typography.body2,
            fontWeight = if (isSelected) FontWeight.Black else FontWeight.Normal,
            color = textColorGrey
        )
    }
}
