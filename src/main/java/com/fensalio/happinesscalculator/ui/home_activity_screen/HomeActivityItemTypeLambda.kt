/*
 * Gives every row index the content type null, though an index outside items still throws.
 */
package com.fensalio.happinesscalculator.ui.home_activity_screen

import com.fensalio.happinesscalculator.data.models.response.home_response.ActivityItem

class ItemTypeLambda(
    private val items: List<ActivityItem?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
