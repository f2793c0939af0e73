package com.fensalio.happinesscalculator.data.models.response

import com.fensalio.happinesscalculator.domain.model.icon.LocalIconData

/**
 * Maps from API model (IconData) → Local model (LocalIconData)
 */
fun IconData.toLocal(): LocalIconData {
    // Only id, name and path are carried over; file_name and timestamps are dropped.
    return LocalIconData(
        id = id,
        name = name,
        path = path
    )
}

/**
 * Extension for list transformation
 */
fun List<IconData>.toLocal(): List<LocalIconData> = this.map { it.toLocal() }
