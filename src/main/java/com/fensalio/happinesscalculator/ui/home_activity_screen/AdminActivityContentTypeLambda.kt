/*
 * Maps a lazy list index to the content type of the admin activity at that index, using the given
 * function.
 */
package com.fensalio.happinesscalculator.ui.home_activity_screen

import com.fensalio.happinesscalculator.data.models.response.recent_activities.AdminActivity

class AdminActivityContentTypeLambda(
    private val contentType: (AdminActivity) -> Any?,
    private val items: List<AdminActivity>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
