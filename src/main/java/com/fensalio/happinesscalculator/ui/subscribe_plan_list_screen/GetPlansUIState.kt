/*
 * State for the plan list: fetched plans, a separate free plan, and a loading flag.
 */
package com.fensalio.happinesscalculator.ui.subscribe_plan_list_screen

import com.fensalio.happinesscalculator.data.models.new_responses.payment.get_plans.GetPlansResponseItem

/**
 * plansList is nullable, yet starts empty rather than null.
 */
data class GetPlansUIState(
    val plansList: List<GetPlansResponseItem>? = emptyList(),
    val freePlan: GetPlansResponseItem? = null,
    val loading: Boolean = false
)
