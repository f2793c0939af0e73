/*
 * Renders the track-score screen as one scrolling list: its first item holds the score gauge, a
 * message, the period chips and, for the weekly period only, an hours card; one row per previous
 * activity follows. TaskTracker collects the view model's UI state and passes its fields to the
 * stateless ScreenUI. Chip clicks go back up through onTimePeriodSelected, and the screen redraws
 * from whatever state the flow then emits. WeeklyHourCard splits "hours:minutes" strings into
 * styled text and draws GradientProgressbar, which animates a rounded, gradient-filled bar toward
 * a percentage. DrawCircleAndText draws a fixed-radius dot followed by a label.
 */
package com.fensalio.happinesscalculator.ui.task_tracker

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.fensalio.happinesscalculator.ui.components.CurvedProgressionBar
import com.fensalio.happinesscalculator.ui.components.chipGroup.CategoryChipGroup
import com.fensalio.happinesscalculator.ui.components.chipGroup.ChipItem
import com.fensalio.happinesscalculator.ui.theme.AppTheme
import com.fensalio.happinesscalculator.ui.theme.backgroundIndicatorColor
import com.fensalio.happinesscalculator.ui.theme.bigTextColor
import com.fensalio.happinesscalculator.ui.theme.chipUnselectedColorGrey
import com.fensalio.happinesscalculator.ui.theme.improvementIndicatorColor
import com.fensalio.happinesscalculator.ui.theme.textColorGrey
import com.fensalio.happinesscalculator.ui.theme.weeklyCardBackgroundProgressColor
import com.fensalio.happinesscalculator.ui.theme.weeklyCardEndColor
import com.fensalio.happinesscalculator.ui.theme.weeklyCardEndProgressColor
import com.fensalio.happinesscalculator.ui.theme.weeklyCardStartColor
import com.fensalio.happinesscalculator.ui.theme.weeklyCardStartProgressColor
import com.fensalio.happinesscalculator.ui.theme.weeklyCardTextColor
import com.fensalio.happinesscalculator.utils.TrackScoreType

/**
 * Entry composable for the screen; the view model comes from Hilt by default, so a caller or
 * preview can pass its own instance.
 */
@Composable
fun TaskTracker(
    model : TaskTrackerViewModel = hiltViewModel()
){
    // Collection follows the lifecycle, so state updates are gathered only while the screen's
    // lifecycle is at least STARTED; every emitted state recomposes both the header and the
    // activity rows.
    val taskTrackerUiState by model.taskTrackerUiState.collectAsStateWithLifecycle()
    // Keyed on Unit, this runs once each time the composable enters composition, not on
    // recomposition, so the Daily period is requested whenever the screen is shown afresh.
    LaunchedEffect(Unit) {
        model.onTimePeriodSelected(TrackScoreType.Daily.id)
    }
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = AppTheme.dimens.horizontalContainerPadding),
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.large),
        contentPadding = PaddingValues(
            top = 4.dp,
            bottom = 4.dp
        )
    ) {
        // The whole header is one lazy item, so it scrolls away together with the list instead of
        // staying pinned above the activity rows.
        item {
            with(taskTrackerUiState){
                ScreenUI(
                    score = scoreImprovement,
                    scoreTotal = scoreTotal,
                    selectedTimePeriod = selectedTimePeriod.id,
                    onTimePeriodSelected = model::onTimePeriodSelected,
                    percentage =percentage,
                    remaining_hour = remaining_hour,
                    hoursSpent = hoursSpent,
                    timeMessage = timeMessage,
                    timeSpentPercentage = timeSpentPercentage,
                    totalHours = totalHours,
                    )
    }

        }
        // Rows are built by index. Each row gets the index plus the full list, the model and the
        // current period, and picks out its own entry from them.
        items(taskTrackerUiState.previousActivitiesList.size) {
                with(taskTrackerUiState){
                    PreviousActivityItem(it, previousActivitiesList, model, selectedTimePeriod)
                }

        }
    }
}

/**
 * Stateless header: it keeps no state of its own and reports chip clicks only through
 * onTimePeriodSelected. The weekly parameters are used only when the Weekly id is selected.
 */
@Composable
private fun ScreenUI(
    score: Int,
    scoreTotal: Int,
    selectedTimePeriod: Int,
    onTimePeriodSelected: (selectedPeriod: Int) -> Unit,
    hoursSpent:String,
    totalHours:Int,
    percentage:Double,
    timeMessage:String,
    timeSpentPercentage:Double,
    remaining_hour:String
) {
    Box(
        modifier = Modifier
            .padding(top = 8.dp)
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally) {
                Text(
                    text = "Track Score",
                    color = textColorGrey,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.h5)
                Spacer(modifier = Modifier.height(AppTheme.dimens.smallMedium))
                Text(
                    text = "See how much you improved!",
                    color = textColorGrey,
                    style = MaterialTheme.typography.body1)
                Spacer(modifier = Modifier.height(AppTheme.dimens.large))
            }
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ) {
                // The gauge's percentage is capped from above only. For example, 135.5 becomes
                // 100.0 and 80.0 passes unchanged, while negative values are not raised.
                CurvedProgressionBar(
                    modifier = Modifier
                        .align(alignment = Alignment.TopCenter),
                    canvasSize = 280.dp,
                    scorePercentage = percentage.takeIf { it <= 100.0 } ?: 100.0,
                    backgroundIndicatorColor = backgroundIndicatorColor,
                    improvementIndicatorColor = improvementIndicatorColor,
                    bigTextColor = bigTextColor,
                    bigTextSuffix = "%",
                    smallTextColor = textColorGrey
                )

                // Average score per entry selects the motivational message
                val total = if(scoreTotal>=1) scoreTotal else 1
                // Integer division truncates toward zero. With score 25 and scoreTotal 4 the
                // result is 6, which picks the second message. With scoreTotal 0 the divisor
                // becomes 1, so the raw score is used. Results below 0 or above 10 fall to the
                // empty string.
                val result = score / total
                // The message is aligned to the bottom centre of the same Box as the 280 dp gauge,
                // so it sits over the gauge's lower area instead of below it.
                Text(
                    text = when(result){
                        in 0..3 -> "Embrace challenges, embrace greatness, You're stronger than you think - keep pushing."
                        in 4..7 -> "Push past your limits and discover the extraordinary within you, Rise above the challenges and reach new heights."
                        in 8..10 -> "Believe in yourself and Achieve More Happiness, keep pushing forward."
                        else -> ""
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(alignment = Alignment.BottomCenter),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.body1
                )
            }
            Spacer(modifier = Modifier.height(AppTheme.dimens.medium))
            Text(
                text = "Previous Activities",
                modifier = Modifier
                    .padding(vertical = 4.dp)
                    .fillMaxWidth(),
                color = textColorGrey,
                fontSize = MaterialTheme.typography.h5.fontSize,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center)
            // Chip ids come from TrackScoreType, the same ids that selectedTimePeriod is compared
            // against, so a chip highlights only when its id equals the value from state.
            val chipList = listOf(
                ChipItem(id=TrackScoreType.Daily.id, string = "Daily"),
                ChipItem(id=TrackScoreType.Weekly.id, string = "Weekly"),
                ChipItem(id=TrackScoreType.Monthly.id, string = "Monthly"))
            // A selected chip's id is forwarded upward unchanged. The highlighted chip is whatever
            // id the caller passes back in as selectedTimePeriod.
            CategoryChipGroup(
                Modifier.fillMaxWidth(),
                chipList,
                unselectedBackgroundColor = chipUnselectedColorGrey,
                contentSpacing = Arrangement.SpaceAround,
                onCategorySelected = { onTimePeriodSelected(it) },
                selectedCategory = selectedTimePeriod)
            Spacer(modifier = Modifier.height(AppTheme.dimens.medium))
            // The weekly hours card appears only for the Weekly period; Daily and Monthly show
            // nothing between the two spacers.
            if(selectedTimePeriod==TrackScoreType.Weekly.id) {
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.TopStart
                ) {
                    WeeklyHourCard(hoursSpent, totalHours, timeMessage, timeSpentPercentage, remaining_hour)

                }
            }
            Spacer(modifier = Modifier.height(AppTheme.dimens.medium))
        }
    }
}
/**
 * hoursSpent and remaining_hour are read as strings with an hour part before the first colon and a
 * minute part after it. For example, hoursSpent "12:30" with totalHours 40 renders as "12H 30M of
 * 40 hours completed!".
 */
@Composable
fun WeeklyHourCard(
    hoursSpent: String,
    totalHours: Int,
    timeMessage: String,
    timeSpentPercentage: Double,
    remaining_hour: String
) {
    Box(
        modifier = Modifier
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        // The card fills the width and adds 8 dp of vertical padding, so its 16 dp rounded corners
        // clip the gradient header at the top.
        Card(
            modifier = Modifier
                .fillMaxSize()
                .padding(vertical = 8.dp),
            shape = RoundedCornerShape(16.dp),
            elevation = 4.dp
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The header column is painted with a left-to-right gradient between the two
                // weekly card colours, behind the title, timeMessage and the hours line.
                Column(
                    modifier = Modifier
                        .background(
                            brush = Brush.horizontalGradient(
                                listOf(weeklyCardStartColor, weeklyCardEndColor)
                            )
                        )
                        .padding(vertical = 12.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        modifier = Modifier
                            .padding(horizontal = 18.dp, vertical = 4.dp)
                            .fillMaxWidth(),
                        text = "Your Weekly Tracker",
                        color = weeklyCardTextColor,
                        fontSize = MaterialTheme.typography.h5.fontSize,
                        fontWeight = FontWeight.Black,
                        textAlign = TextAlign.Start
                    )
                    Text(
                        modifier = Modifier
                            .padding(horizontal = 18.dp)
                            .fillMaxWidth(),
                        text = timeMessage,
                        color = weeklyCardTextColor,
                        fontSize = MaterialTheme.typography.subtitle1.fontSize,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Start
                    )

                    Spacer(modifier = Modifier.height(AppTheme.dimens.mediumLarge))
                    // One Text carries mixed styles: the numbers are heading-sized and
                    // black-weight, and the unit letters and words are subtitle-sized. Each span's
                    // style applies only to the text appended inside its block.
                    val hoursText = buildAnnotatedString {
                        withStyle(
                            SpanStyle(
                                fontSize = MaterialTheme.typography.h5.fontSize,
                                fontWeight = FontWeight.Black
                            )
                        ) {
                            // Only the part before the first colon is shown as hours; the minutes
                            // are taken separately below from the part after it.
                            append(hoursSpent.split(":")[0])
                        }
                        withStyle(SpanStyle(fontSize = MaterialTheme.typography.subtitle1.fontSize)) {
                            append("H ")
                        }
                        withStyle(
                            SpanStyle(
                                fontSize = MaterialTheme.typography.h5.fontSize,
                                fontWeight = FontWeight.Black
                            )
                        ) {
                            append(hoursSpent.split(":")[1])
                        }
                        withStyle(SpanStyle(fontSize = MaterialTheme.typography.subtitle1.fontSize)) {
                            append("M ")
                        }
                        withStyle(SpanStyle(fontSize = MaterialTheme.typography.subtitle1.fontSize)) {
                            append("of ")
                        }
                        withStyle(
                            SpanStyle(
                                fontSize = MaterialTheme.typography.h5.fontSize,
                                fontWeight = FontWeight.Black
                            )
                        ) {
                            // totalHours is a plain Int and is printed without formatting, so 40
                            // shows as "40".
                            append(totalHours.toString())
                        }
                        withStyle(
                            SpanStyle(
                                fontSize = MaterialTheme.typography.subtitle1.fontSize,
                                fontWeight = FontWeight.Bold
                            )
                        ) {
                            append(" hours completed!")
                        }
                    }
                    Text(
                        text = hoursText,
                        modifier = Modifier
                            .padding(horizontal = 18.dp, vertical = 6.dp),
                        color = weeklyCardTextColor,
                        textAlign = TextAlign.Start)
                    Spacer(modifier = Modifier.height(AppTheme.dimens.medium))
                }
                // Lower section on the card's plain background: a label with the percentage, the
                // animated bar, then the remaining time aligned to the end.
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start) {
                    // remaining_hour is split once and reused below. For example, "05:15" yields
                    // "05H 15M remaining", keeping any leading zeros from the string.
                    val times = remaining_hour.split(":")
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 18.dp, vertical = 12.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top,
                    ) {
                        Text(
                            modifier = Modifier.padding(4.dp),
                            text = "PROGRESS",
                            color = Color.Black,
                            fontSize = MaterialTheme.typography.subtitle1.fontSize,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Start)
                        // The percentage uses Double's default text form, so 37.5 prints "37.5%
                        // completed" and 40.0 prints "40.0% completed".
                        Text(
                            modifier = Modifier.padding(4.dp),
                            text = "${timeSpentPercentage}% completed",
                            color = Color.Black,
                            fontSize = MaterialTheme.typography.subtitle1.fontSize,
                            fontWeight = FontWeight.Black,
                            textAlign = TextAlign.End)
                    }
                    Spacer(modifier = Modifier.height(AppTheme.dimens.small))
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        contentAlignment = Alignment.TopStart
                    ) {
                       // The Double is converted to Float because the bar animates a Float value;
                       // the bar uses only its defaults besides the fill.
                       GradientProgressbar(fillPercentage = timeSpentPercentage.toFloat())
                        }
                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 18.dp)
                            .padding(bottom = 18.dp),
                        text = "${times[0]}H ${times[1]}M remaining",
                        color = Color.Black,
                        fontSize = MaterialTheme.typography.subtitle2.fontSize,
                        fontWeight = FontWeight.Black,
                        textAlign = TextAlign.End)
                                            }

                }
            }
        }
    }
/**
 * Fill is read on a 0–100 scale and mapped to the canvas width. The colours and timing come from
 * the defaults unless a caller overrides them.
 */
@Composable
fun GradientProgressbar(
    modifier: Modifier = Modifier,
    fillPercentage: Float = 60f,
    indicatorHeight: Dp = 10.dp,
    backgroundIndicatorColor: Color = weeklyCardBackgroundProgressColor,
    indicatorPadding: Dp = 10.dp,
    gradientColors: List<Color> = listOf(weeklyCardStartProgressColor, weeklyCardEndProgressColor),
    animationDuration: Int = 1000,
    animationDelay: Int = 0
) {
    // On first composition the animated value starts at fillPercentage, so the initial draw is not
    // animated. Later changes move from the current value to the new one over animationDuration
    // ms, after animationDelay ms.
    val animateNumber = animateFloatAsState(
        targetValue = fillPercentage,
        animationSpec = tween(animationDuration, animationDelay), label = ""
    )

    // The start and end padding narrows the drawing area. size.width below is the width left after
    // 10 dp is removed on each side.
    Canvas(
        modifier = Modifier
            .fillMaxWidth()
            .height(indicatorHeight)
            .padding(start = indicatorPadding, end = indicatorPadding)
    ) {

        // The background track spans the full drawable width at mid-height. The stroke is as thick
        // as the canvas is tall, and the round caps stick out half a stroke past each end, which
        // is 5 dp with the defaults.
        drawLine(
            color = backgroundIndicatorColor,
            start = Offset(0f, size.height / 2),
            end = Offset(size.width, size.height / 2),
            strokeWidth = size.height,
            cap = StrokeCap.Round
        )

        // Maps the animated percentage to a pixel length. For example, 60 on a 300 px wide area
        // gives 60 / 100 × 300 = 180 px.
        val sweep = animateNumber.value / 100 * size.width

        // With no start or end given, the gradient spans the whole drawing area rather than just
        // the filled part. A short fill therefore shows mostly the start colour, and only a full
        // bar reaches the end colour.
        val gradient = Brush.linearGradient(
            colors = gradientColors,
        )

        // The filled line is drawn after the track, so it paints over it from the left edge to the
        // sweep point, with the same thickness and round caps.
        drawLine(
            brush = gradient,
            start = Offset(0f, size.height / 2),
            end = Offset(sweep, size.height / 2),
            strokeWidth = size.height,
            cap = StrokeCap.Round

        )
    }
}
/**
 * Emits a Canvas and then a Text into the caller's layout, one after the other; the label uses the
 * same colour as the dot.
 */
@Composable
fun DrawCircleAndText(xPosition:Float,color: Color, text: String) {
    // The Canvas has no size modifier, so it measures as zero and size.width and center are both
    // 0. Any nonzero xPosition then centres the circle at the canvas origin.
    Canvas(
        modifier = Modifier
    ) {
        // The radius is a fixed 30 px, not dp, so the dot's on-screen size varies with screen
        // density and it draws beyond the canvas's zero-size bounds.
        drawCircle(
            color = color,
            radius = 30f,
            center = Offset(center.x - (size.width / xPosition), center.y)
        )
    }
    Text(
        text = text,
        color = color,
        fontSize = MaterialTheme.typography.subtitle1.fontSize)
}
