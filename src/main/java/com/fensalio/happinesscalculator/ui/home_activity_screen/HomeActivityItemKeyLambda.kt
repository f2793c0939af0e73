/*
 * Adapts an (index, item) key function to the index-only form a lazy list expects, by looking the
 * item up by position first.
 */
package com.fensalio.happinesscalculator.ui.home_activity_screen

import com.fensalio.happinesscalculator.data.models.response.home_response.ActivityItem

class ItemKeyLambda(
    private val key: (Int, ActivityItem) -> Any?,
    private val items: List<ActivityItem>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return key.invoke(
            index,
            items[index]
        )
    }
}
