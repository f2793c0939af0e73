/*
 * Holds an icon's numeric id, name and path as immutable values.
 */
package com.fensalio.happinesscalculator.domain.model.icon

data class LocalIconData(
    val id: Int,
    val name: String,
    val path: String
)
