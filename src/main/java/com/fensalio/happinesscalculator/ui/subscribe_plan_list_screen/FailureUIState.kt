/*
 * Describes a failure to show: its message and whether one occurred.
 */
package com.fensalio.happinesscalculator.ui.subscribe_plan_list_screen

data class FailureUIState(
    val message: String = "",
    val isFailure: Boolean = false
)
