/*
 * Pairs an integer id with a text label; data class equality compares both fields.
 */
package com.fensalio.happinesscalculator.ui.components.chipGroup

data class ChipItem(
    val id:Int,
    val string: String
)
