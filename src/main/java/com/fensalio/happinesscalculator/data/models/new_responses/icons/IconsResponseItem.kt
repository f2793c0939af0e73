/*
 * Pairs an icon's numeric id and name with its path string.
 */
package com.fensalio.happinesscalculator.data.models.new_responses.icons

data class IconsResponseItem(
    val id: Int,
    val name: String,
    val path: String
)
