package com.fensalio.happinesscalculator.data.models.response

import com.fensalio.happinesscalculator.domain.model.icon.LocalIconData

/**
 * data holds IconData items, and the list itself is non-null but may be empty.
 */
data class GetIconResponse(
    val data: List<IconData>,
    val message: String,
    val status: String
)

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
