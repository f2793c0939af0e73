/*
 * Keys each row by its task_id and ignores the index, so a row keeps its identity when the list is
 * reordered.
 */
package com.fensalio.happinesscalculator.ui.home_activity_screen

import com.fensalio.happinesscalculator.data.models.response.home_response.ActivityItem

private object TaskKey : (Int, ActivityItem) -> Any? {
    override fun invoke(index: Int, item: ActivityItem): Any? = item.task_id
}
