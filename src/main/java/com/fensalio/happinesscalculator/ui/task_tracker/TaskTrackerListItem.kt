package com.fensalio.happinesscalculator.ui.task_tracker

import androidx.compose.runtime.Composable

import com.fensalio.happinesscalculator.R
import com.fensalio.happinesscalculator.data.models.response.track_score_response.PreviousScore
import com.fensalio.happinesscalculator.ui.components.TaskCardView
import com.fensalio.happinesscalculator.utils.TrackScoreType

/**
 * One previous period's row: its day, week or month as the title, the period's score as a ring
 * with an emoji chosen by the share of the total reached, and the percentage text. The item is
 * items[index]; only the daily period shows the date.
 */
@Composable
fun PreviousActivityItem(
    index: Int,
    items: List<PreviousScore>,
    viewModel: TaskTrackerViewModel,
    selectedTimePeriod: TrackScoreType
) {
    val item = items[index]
    // Only the daily view shows a date; other periods pass an empty string.
    val date = if (selectedTimePeriod == TrackScoreType.Daily) item.time else ""
    val title = viewModel.getTitleText(item.time, selectedTimePeriod)
    val percentageText = "Total happiness score ${item.percentage}%"
    val score = item.score
    val total =
        if (item.total_score!! < 1) {
            1
        } else {
            item.total_score!!
        }
    // Example: score 7 with total_score 10 gives 0.7.
    val scoreShare = item.score.toDouble() / total
    // Emoji chosen by the share of the total score reached
    val emojIcon = when (scoreShare) {
        in 0.0..0.1 -> {
            R.drawable.ic_nauseated_face
        }

        in 0.1..0.2 -> {
            R.drawable.ic_bandaged_face
        }

        in 0.2..0.3 -> {
            R.drawable.ic_slant_mouth_face
        }

        in 0.3..0.4 -> {
            R.drawable.ic_slightly_smiling_face

        }

        in 0.4..0.5 -> {
            R.drawable.ic_small_smile_blush_face

        }

        in 0.5..0.6 -> {
            R.drawable.ic_big_smile_blush_face

        }

        in 0.6..0.7 -> {
            R.drawable.ic_emoji_laugh

        }

        in 0.7..0.8 -> {
            R.drawable.ic_sun_glasses_face

        }

        in 0.8..0.9 -> {
            R.drawable.ic_emoji_star_eyes

        }

        in 0.9..1.0 -> {
            R.drawable.ic_partying_face

        }

        1.0 -> {
            R.drawable.ic_partying_face

        }

        else -> R.drawable.ic_nauseated_face
    }
    TaskCardView(
        icon = emojIcon,
        maxIndicatorValue = total,
        iconProgressIndicatorValue = score,
        descText = percentageText,

        timeText = date,
        titleText = title,
    )
}
