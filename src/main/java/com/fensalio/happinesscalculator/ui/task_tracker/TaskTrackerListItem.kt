package com.fensalio.happinesscalculator.ui.task_tracker

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import com.fensalio.happinesscalculator.R
import com.fensalio.happinesscalculator.data.models.response.track_score_response.PreviousScore
import com.fensalio.happinesscalculator.domain.model.task_tracker.TaskTrackerUiState
import com.fensalio.happinesscalculator.ui.components.TaskCardView
import com.fensalio.happinesscalculator.utils.TrackScoreType

class TaskTrackerListItem(
    private val items: List<PreviousScore>,
    private val viewModel: TaskTrackerViewModel,
    private val taskTrackerUiState: State<TaskTrackerUiState>
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        `$this$items`: LazyItemScope,
        index: Int,
        composer: Composer,
        `$changed`: Int
    ) {
        sourceInformation(composer, "C145@6530L22:LazyDsl.kt#428nma")
        var changed = `$changed`
        // If the caller did not report whether the scope changed, ask the composer and record the
        // result as changed or unchanged.
        if (`$changed` and 0x000e == 0) {
            changed = changed or if (composer.changed(`$this$items`)) 0x0004 else 0x0002
        }
        // The same check for index, using the next group of bits.
        if (`$changed` and 0x0070 == 0) {
            changed = changed or if (composer.changed(index)) 0x0020 else 0x0010
        }
        // Recompose unless the inputs are unchanged and the composer allows skipping
        if (changed and 0x02db != 0x0092 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(-632812321, changed, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:144)")
            }
            val item = items[index]
            // Only the daily view shows a date; other periods pass an empty string.
            val date = if (taskTrackerUiState.value.selectedTimePeriod == TrackScoreType.Daily) item.time else ""
            val title = viewModel.getTitleText(item.time, taskTrackerUiState.value.selectedTimePeriod)
            val percentageText = "Total happiness score ${item.percentage}%"
            val percentage = item.score
            val total =
                if (item.total_score!! < 1) {
                    1
                } else {
                    item.total_score!!
                }
            // Example: score 7 with total_score 10 gives 0.7.
            val subTitle = item.score.toDouble() / total
            // Emoji chosen by the share of the total score reached
            val emojIcon = when (subTitle) {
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

                1.toDouble() -> {
                    R.drawable.ic_partying_face

                }

                else -> R.drawable.ic_nauseated_face
            }
            TaskCardView(
                emojIcon = emojIcon,
                total = total,
                percentage = percentage,
                percentageText = percentageText,

                date = date,
                title = title,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
