package com.fensalio.happinesscalculator.ui.task_tracker

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import com.fensalio.happinesscalculator.domain.model.task_tracker.TaskTrackerUiState

/**
 * Lazy-list item content that reads taskTrackerUiState during composition, so a new state value
 * recomposes this item.
 */
class TaskTrackerScreenItem(
    private val taskTrackerUiState: State<TaskTrackerUiState>,
    private val viewModel: TaskTrackerViewModel
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        item: LazyItemScope,
        composer: Composer,
        `$changed`: Int
    ) {
        // Nothing changed since the last composition, so the group can be skipped
        if ((`$changed` and 0x51 == 0x10 && composer.skipping)) {
            // Keeps the previously emitted UI; returning here also means no trace event is opened.
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            // Opened only while tracing is active and closed by the matching check after ScreenUI,
            // so both must stay paired.
            traceEventStart(
                -1620113631,
                `$changed`,
                -1,
                "com.fensalio.happinesscalculator.ui.task_tracker.TaskTracker.<anonymous>.<anonymous> (TaskTracker.kt:56)"
            )
        }
        val scoreImprovement = taskTrackerUiState.value.scoreImprovement

        val scoreTotal = taskTrackerUiState.value.scoreTotal

        val timeSpent = taskTrackerUiState.value.hoursSpent

        // Only the id of the selected period is passed on; selection changes go back through
        // viewModel.onTimePeriodSelected.
        val selectedTimePeriodId = taskTrackerUiState.value.selectedTimePeriod.id

        val totalHours = taskTrackerUiState.value.totalHours

        val percentage = taskTrackerUiState.value.percentage
        val timeMessage = taskTrackerUiState.value.timeMessage

        val remaining_hour = taskTrackerUiState.value.remaining_hour

        val timeSpentPercentage = taskTrackerUiState.value.timeSpentPercentage

        ScreenUI(
            scoreImprovement = scoreImprovement,
            totalScore = scoreTotal,
            selectedTimePeriod = selectedTimePeriodId,
            onTimePeriodSelected = {
                viewModel.onTimePeriodSelected(it)
            },
            timeSpent = timeSpent,
            age = totalHours,
            percentage = percentage,
            timeMessage = timeMessage,
            timeSpentPercentage = timeSpentPercentage,
            remaining_hour = remaining_hour
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
