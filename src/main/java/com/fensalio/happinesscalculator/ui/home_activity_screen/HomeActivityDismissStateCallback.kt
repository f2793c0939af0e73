/*
 * Reacts to swipe changes on an activity row. A swipe toward the start stores the row's
 * weekly_activity_id in the shared id state and shows the confirmation dialog, and
 * DeleteConfirmAction later reads that id to delete the row.
 */
package com.fensalio.happinesscalculator.ui.home_activity_screen

import android.util.Log

import androidx.compose.material.DismissValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import com.fensalio.happinesscalculator.data.models.response.home_response.ActivityItem

/**
 *
 * Callback : Swipe to Delete
 */

@OptIn(ExperimentalMaterialApi::class)
internal class DismissStateChange(
    private val item: ActivityItem,
    private val weeklyActivityDeleteId: MutableIntState,
    private val isDialogVisible: MutableState<Boolean>
) : (DismissValue) -> Boolean {
    override fun invoke(value: DismissValue): Boolean {
        return when (value) {
            DismissValue.Default -> false
            DismissValue.DismissedToEnd -> {
                false
            }

            DismissValue.DismissedToStart -> {
                Log.d("HomeActivityScreen.kt", "Item Deleted")

                weeklyActivityDeleteId.intValue = item.weekly_activity_id
                isDialogVisible.value = true

                // All three cases return false, which rejects the state change, so the row snaps
                // back and stays listed until the user confirms in the dialog.
                false
            }
        }
    }
}
