/*
 * Builds the bottom-sheet content where a user finishes a task. The user marks it done, picks the
 * time spent in a duration dialog, and rates how they felt on a 1 to 10 slider. ModalSheetContent
 * holds the remembered state and sends task_id, status, score and duration to onActivityCompleted.
 * RatingSlider keeps its own slider position and reports each change through a callback.
 * StepLabels draws the numbers under the slider and enlarges the one that matches the rounded
 * score. The top-level resetScore flag lets the submit button clear the slider's private state,
 * because ModalSheetContent cannot reach that state directly.
 */
package com.fensalio.happinesscalculator.ui.bottom_sheet

import android.graphics.Paint
import android.util.Log
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Slider
import androidx.compose.material.SliderDefaults
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.maxkeppeker.sheets.core.models.base.rememberUseCaseState
import com.maxkeppeler.sheets.duration.DurationDialog
import com.maxkeppeler.sheets.duration.models.DurationConfig
import com.maxkeppeler.sheets.duration.models.DurationFormat
import com.maxkeppeler.sheets.duration.models.DurationSelection
import com.fensalio.happinesscalculator.R
import com.fensalio.happinesscalculator.data.models.response.home_response.ActivityItem
import com.fensalio.happinesscalculator.ui.bottom_sheet.components.SlidableSwitch
import com.fensalio.happinesscalculator.ui.components.ProgressionCircleWithIcon
import com.fensalio.happinesscalculator.ui.theme.AppTheme
import com.fensalio.happinesscalculator.ui.theme.signUpColor
import com.fensalio.happinesscalculator.ui.theme.textColorGrey
import com.fensalio.happinesscalculator.ui.theme.unselectedChipColor
import kotlin.math.roundToInt

/**
 * Shared across sheets. The submit button sets it to true, and RatingSlider zeroes its own score
 * when it reads true during composition, then sets it back to false.
 */
var resetScore: MutableState<Boolean> = mutableStateOf(false)

/**
 * Draws the sheet and keeps the completion toggle, duration and score in remembered state. On
 * submit it reports status 1 if the toggle is on and 0 otherwise, then clears the toggle, score,
 * hours and minutes, and raises resetScore.
 */
@Composable
fun ModalSheetContent(
    item: ActivityItem, onActivityCompleted: (taskId: Int, status: Int, score: Float, duration: Long) -> Unit
) {
    val toggleComplete = remember { mutableStateOf(false) }

    // Animates between Gray (not completed) and Green (completed). The result feeds the switch
    // background, so the colour fades instead of jumping when the toggle flips.
    val completeColor = animateColorAsState(
        if (toggleComplete.value) Color.Green else Color.Gray, label = ""
    )
    val selectedHours = remember { mutableIntStateOf(0) }
    val selectedMinutes = remember { mutableIntStateOf(0) }
    val selectedTime = remember { mutableStateOf(0L) }
    val selectedScore = remember { mutableStateOf(0f) }

    // The effect restarts whenever selectedTime changes, so each new duration pick is logged once.
    LaunchedEffect(key1 = selectedTime.value){
        Log.d("SELECTED TIME", "${selectedTime.value}")
    }

    Column(
        modifier = Modifier.padding(
            horizontal = AppTheme.dimens.horizontalContainerPadding,
            vertical = AppTheme.dimens.large * 2
        )
    ) {

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = item.name,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.h6
            )
            // A null start_time shows as "00:00".
            Text(
                text = item.start_time ?: "00:00", style = MaterialTheme.typography.body2
            )
        }
        Text(
            text = "Let's complete the task",
            color = Color.Gray.copy(0.75f),
            style = MaterialTheme.typography.caption
        )
        Spacer(modifier = Modifier.height(AppTheme.dimens.medium))


        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = "Did you complete the Activity?",
                    color = textColorGrey.copy(1f),
                    style = MaterialTheme.typography.body1
                )
                Spacer(modifier = Modifier.height(AppTheme.dimens.medium))
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The onClick lambda is remembered against the toggle state object, so
                    // recomposition keeps the same lambda and each tap flips the value once.
                    SlidableSwitch(
                        enabled = toggleComplete.value,
                        backgroundColor = completeColor.value,
                        onClick = remember(toggleComplete) {
                            {
                                toggleComplete.value = !toggleComplete.value
                            }
                        })
                    Spacer(modifier = Modifier.width(AppTheme.dimens.smallMedium))
                    Text(
                        text = if (toggleComplete.value) {
                            "Yes!"
                        } else {
                            "No"
                        },
                        style = MaterialTheme.typography.body1
                    )
                }
                Spacer(modifier = Modifier.height(AppTheme.dimens.medium))
                Text(
                    text = "How many hours did you spend?",
                    color = textColorGrey.copy(1f),
                    style = MaterialTheme.typography.body1
                )
                Spacer(modifier = Modifier.height(AppTheme.dimens.medium))

                // Holds whether the duration dialog is visible. The outlined button below opens it
                // with show().
                val durationState = rememberUseCaseState()

                // Treats the chosen duration as seconds and splits it for the button label. For
                // example, 5400 gives 1 hr 30 min, and 3725 gives 1 hr 2 min because the remaining
                // 5 seconds are dropped. The raw value stays in selectedTime and is the value sent
                // on submit.
                val onDurationSelected = remember(
                    selectedTime, selectedHours, selectedMinutes
                ) {
                    { duration: Long ->
                        selectedTime.value = duration
                        selectedHours.intValue = ((duration / 3600).toInt())
                        selectedMinutes.intValue = ((duration % 3600) / 60).toInt()
                    }
                }

                // defaultTime is set to the last pick, so reopening the dialog starts from the
                // previous duration.
                DurationDialog(
                    state = durationState,
                    selection = DurationSelection(onSelectDuration = onDurationSelected),
                    config = DurationConfig(
                        timeFormat = DurationFormat.HH_MM, defaultTime = selectedTime.value
                    )
                )
                // Only enabled once the toggle says the task was completed, so a time can be
                // picked only after the user answers "Yes!".
                OutlinedButton(
                    onClick = { durationState.show() },
                    shape = RoundedCornerShape(35),
                    enabled = toggleComplete.value,
                    border = BorderStroke(
                        width = 1.dp, color = unselectedChipColor
                    ),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = Color.Transparent,
                        contentColor = unselectedChipColor
                    )
                ) {
                    Text(
                        text = "${selectedHours.intValue} hrs ${selectedMinutes.intValue} min",
                        color = unselectedChipColor,
                        fontWeight = FontWeight.Normal,
                        style = MaterialTheme.typography.subtitle1
                    )
                    Icon(
                        imageVector = Icons.Default.ArrowDropDown,
                        contentDescription = "select time spent"
                    )
                }
                Spacer(modifier = Modifier.height(AppTheme.dimens.medium))
                Text(
                    text = "How did you feel after?",
                    color = textColorGrey.copy(1f),
                    style = MaterialTheme.typography.body1
                )
            }
            // Rounds the slider value for the progress circle and icon choice; for example, 4.6
            // becomes 5. Before any slide the score is 0, which also falls to the else branch and
            // shows the same icon as 10.
            val ratingScore = selectedScore.value.roundToInt()
            ProgressionCircleWithIcon(
                canvasSize = 100.dp,
                indicatorValue = ratingScore,
                maxIndicatorValue = 10,
                icon = when {
                    // Each range holds a single score, so each value from 1 to 9 maps to exactly
                    // one face.
                    ratingScore in 1..1 -> {
                        R.drawable.ic_nauseated_face
                    }

                    ratingScore in 2..2 -> {
                        R.drawable.ic_bandaged_face
                    }

                    ratingScore in 3..3 -> {
                        R.drawable.ic_slant_mouth_face
                    }

                    ratingScore in 4..4 -> {
                        R.drawable.ic_slightly_smiling_face
                    }

                    ratingScore in 5..5 -> {
                        R.drawable.ic_small_smile_blush_face
                    }

                    ratingScore in 6..6 -> {
                        R.drawable.ic_big_smile_blush_face
                    }

                    ratingScore in 7..7 -> {
                        R.drawable.ic_emoji_laugh
                    }

                    ratingScore in 8..8 -> {
                        R.drawable.ic_sun_glasses_face
                    }

                    ratingScore in 9..9 -> {
                        R.drawable.ic_emoji_star_eyes
                    }

                    else -> {
                        R.drawable.ic_partying_face
                    }
                }
            )
        }

        Spacer(modifier = Modifier.height(AppTheme.dimens.medium))
        // Shows a fixed, evenly spaced row of five faces as a scale above the slider. It does not
        // react to the score, and contentDescription is null.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            val imageSize = 32
            Image(
                painter = painterResource(id = R.drawable.ic_nauseated_face),
                contentDescription = null,
                modifier = Modifier.size(imageSize.dp)
            )
            Image(
                painter = painterResource(id = R.drawable.ic_neutral_face),
                contentDescription = null,
                modifier = Modifier.size(imageSize.dp)
            )
            Image(
                painter = painterResource(id = R.drawable.ic_slightly_smiling_face),
                contentDescription = null,
                modifier = Modifier.size(imageSize.dp)
            )
            Image(
                painter = painterResource(id = R.drawable.ic_grinning_face_with_smiling_eyes),
                contentDescription = null,
                modifier = Modifier.size(imageSize.dp)
            )
            Image(
                painter = painterResource(id = R.drawable.ic_partying_face),
                contentDescription = null,
                modifier = Modifier.size(imageSize.dp)
            )
        }
        // Remembered against selectedScore, so RatingSlider receives the same callback across
        // recompositions and its own remember key stays stable.
        val onScoreChanged = remember(selectedScore) {
            { score: Float ->
                selectedScore.value = score
            }
        }
        // The slider's position lives inside RatingSlider. This sheet only sees it through
        // onScoreChanged, which is why resetting it needs the shared flag.
        RatingSlider(onScoreChanged)
        Spacer(modifier = Modifier.height(AppTheme.dimens.large))
        // Sends the current values first and clears the local state afterwards, so the callback
        // receives what the user chose. Setting resetScore tells RatingSlider to zero its own copy
        // on its next composition.
        Button(
            modifier = Modifier.fillMaxWidth(),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = signUpColor, contentColor = Color.White
            ),
            elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp, 0.dp, 0.dp),
            shape = RoundedCornerShape(15),
            onClick = {
                onActivityCompleted(
                    item.task_id,
                    if (toggleComplete.value) 1 else 0,
                    selectedScore.value,
                    selectedTime.value
                )
                toggleComplete.value = false
                selectedScore.value = 0f
                selectedMinutes.intValue = 0
                selectedHours.intValue = 0
                resetScore.value = true
            }) {
            Text(
                text = "Complete Activity",
                style = MaterialTheme.typography.body1
            )
        }
    }
}

/**
 * Wraps a Material slider and the step labels. It keeps the slider value in local state and
 * mirrors every change to the caller through scoreChanged.
 */
@Composable
private fun RatingSlider(
    scoreChanged: (score: Float) -> Unit
) {
    // Starts at 0, below the slider's 1 to 10 range. Rounded, this gives currentPosition 0, which
    // matches no label, so no number is highlighted until the first drag.
    val score = remember {
        mutableStateOf(0f)
    }
    // Zeroes the score once per raised flag, then lowers the flag so later ratings keep their
    // value.
    if (resetScore.value) {
        score.value = 0f
        resetScore.value = false
    }
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        // Updates the local value before forwarding it, so the slider and the caller see the same
        // number.
        val onScoreChanged = remember(score, scoreChanged) {
            { rating: Float ->
                score.value = rating
                scoreChanged(score.value)
            }
        }
        // With a range of 1 to 10 and 8 steps, the slider has 10 stops, one at each whole number
        // from 1 to 10, so each stop lines up with one label.
        Slider(
            value = score.value,
            onValueChange = onScoreChanged,
            modifier = Modifier.fillMaxWidth(0.9f),
            valueRange = 1f..10f,
            steps = 8,
            colors = SliderDefaults.colors(
                thumbColor = MaterialTheme.colors.secondary,
                activeTrackColor = MaterialTheme.colors.secondary
            )
        )
        // The labels must match the stops one-to-one. StepLabels highlights a label by comparing
        // its text with currentPosition, so a label such as "10" is highlighted only when the
        // rounded score is 10.
        StepLabels(
            rating = listOf(
                "1",
                "2",
                "3",
                "4",
                "5",
                "6",
                "7",
                "8",
                "9",
                "10"
            ),
            currentPosition = score.value.roundToInt()
        )
    }
}

/**
 * Draws each label as text on the native Android canvas, evenly spread across the width. The label
 * whose text equals currentPosition is drawn larger and in green.
 */
@Composable
private fun StepLabels(
    rating: List<String>, currentPosition: Int
) {
    // The box matches the slider's 0.9 width fraction, so the labels span roughly the same width
    // as the track.
    Box(
        modifier = Modifier
            .fillMaxWidth(0.9f)
            .height(50.dp), contentAlignment = Alignment.TopStart
    ) {
        // A fixed 7dp left offset, converted to pixels for the current screen; for example,
        // density 2 gives 14px.
        val startSpacePX = with(LocalDensity.current) { 7.dp.toPx() }

        // The canvas takes 90% of the box's width and height, so size below refers to this smaller
        // area.
        Canvas(modifier = Modifier.fillMaxSize(0.9f)) {
            // Divides the width into (labels - 1) gaps and adds 3px to each. For example, with a
            // 900px width and 10 labels, the gap is 100 + 3 = 103px, and the last label starts at
            // 9 * 103 = 927px plus the offset.
            val spacerWidth =
                size.width / (rating.size - 1) + 3f
            rating.forEachIndexed { index, label ->
                drawContext.canvas.nativeCanvas.apply {
                    // The x position is index times the gap plus the left offset. The y position
                    // is the baseline, placed 40px below the canvas's bottom edge, so the text
                    // sits in the lower part of the 50dp box.
                    drawText(
                        label, // Mark
                        (index * spacerWidth) + startSpacePX, // Position in X
                        size.height + 40f, // Position in Y
                        Paint().apply {
                            // Sizes are raw pixels: 80 for the current label and 50 for the
                            // others. A new Paint is built for each label on every draw.
                            textSize =
                                if (label == currentPosition.toString()) 80f else 50f // Current status make it bigger
                            color =
                                if (label == currentPosition.toString()) Color.Green.toArgb() else Color.Gray.toArgb()
                        }
                    )
                }
            }
        }
    }
}
