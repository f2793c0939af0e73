package com.fensalio.happinesscalculator.data.models.response.home_response

/**
 * A day's activities split by category: discretionary (category 2) and mandatory (category 1).
 */
data class Activities(
    val discretionary: List<ActivityItem>,
    val mandatory: List<ActivityItem>
)
