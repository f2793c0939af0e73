/*
 * Holds a result message and a success flag, defaulting to an empty message and false.
 */
package com.fensalio.happinesscalculator.ui.subscribe_plan_list_screen

data class SuccessUIState(
    val message: String = "",
    val isSuccessful: Boolean = false
)
