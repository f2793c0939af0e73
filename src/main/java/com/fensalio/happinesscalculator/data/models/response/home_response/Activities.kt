package com.fensalio.happinesscalculator.data.models.response.home_response

/**
 * List entries are nullable, so anything reading either list must skip null items.
 */
data class Activities(
    val discretionary: List<ActivityItem?>,
    val mandatory: List<ActivityItem?>
)
