/*
 * Subscription flags for active status, trial, cancellation and successful resumption; all start
 * false.
 */
package com.fensalio.happinesscalculator.ui.subscribe_plan_list_screen

data class PlanStatusUiState(
    val isSubscriptionStatusActive: Boolean = false,
    val isTrialActive: Boolean = false,
    val canceled: Boolean = false,
    val resumedSuccessfully: Boolean = false
)
