/*
 * Maps a lazy list index to the key of the admin activity at that index. The index must lie within
 * items.
 */
package com.fensalio.happinesscalculator.ui.home_activity_screen

import com.fensalio.happinesscalculator.data.models.response.recent_activities.AdminActivity

class AdminActivityKeyLambda(
    private val key: (AdminActivity) -> Any,
    private val items: List<AdminActivity>
) : (Int) -> Any {

    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
