/*
 * Draws one row of a lazy list of activity items, chosen by position, as a swipe-to-dismiss row.
 * The item at the given index is wrapped so that an end-to-start swipe goes through
 * DismissStateChange. DismissStateChange is given the shared delete-id and dialog-visibility
 * states. The row's background comes from ActivityItemSwipeBackground and its content from
 * ActivityItemSwipeContent. The caller owns every state object and passes it in, so several rows
 * and the screen use the same instances.
 */
package com.fensalio.happinesscalculator.ui.home_activity_screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.DismissDirection
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.SwipeToDismiss
import androidx.compose.material.rememberDismissState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.fensalio.happinesscalculator.data.models.response.home_response.ActivityItem
import com.fensalio.happinesscalculator.domain.model.home_activity.HomeActivityUiState

import kotlinx.coroutines.CoroutineScope

/**
 * Its parameters are a lazy item scope and an index, the shape a lazy list expects for item
 * content built from a count. Each instance keeps the list and states it was built with until it
 * is recreated.
 */
class ActivityItemsIndexedContent(
    private val items: List<ActivityItem>,
    private val weeklyActicityDeleteId: MutableIntState,
    private val isDialogVisible: MutableState<Boolean>,
    private val onNavigate: ((String) -> Unit),
    private val coroutineScope: CoroutineScope,
    private val isEditMode: MutableState<Boolean>,
    private val homeActivityUiState: State<HomeActivityUiState>,
    private val completeTaskModalSheetState: ModalBottomSheetState,
    private val currentItem: MutableState<ActivityItem?>
) : @Composable (LazyItemScope, Int) -> Unit {
    /**
     * The Material swipe and dismiss APIs used here are experimental, so the opt-in is needed for
     * the code to compile.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {

        with(scope) {
            // The index must lie within items. A lazy list whose count is larger than items.size
            // makes this throw.
            val item = items[index]
            // Swiping an item away asks for confirmation before it is deleted
            val state = rememberDismissState(confirmStateChange = DismissStateChange(
                item = item,
                weeklyActivityDeleteId = weeklyActicityDeleteId,
                isDialogVisible = isDialogVisible
            ))

            // Only an end-to-start swipe is enabled, so a swipe in the other direction never
            // dismisses the row. The row's parts are invoked from lambdas: the Compose compiler
            // gives classes with a composable function supertype no generic invoke to call through.
            SwipeToDismiss(
                state = state,
                directions = setOf(DismissDirection.EndToStart),
                background = { ActivityItemSwipeBackground(dismissState = state).invoke(this) },
                dismissContent = { ActivityItemSwipeContent(
                    item = item,
                    onNavigate = onNavigate,
                    coroutineScope = coroutineScope,
                    isEditMode = isEditMode,
                    homeActivityUiState = homeActivityUiState,
                    completeTaskModalSheetState = completeTaskModalSheetState,
                    currentItem = currentItem
                ).invoke(this) }
            )
        }
    }
}
