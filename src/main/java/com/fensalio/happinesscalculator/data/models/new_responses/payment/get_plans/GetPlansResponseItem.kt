package com.fensalio.happinesscalculator.data.models.new_responses.payment.get_plans

/**
 * One subscription plan from get-plans. id is the plan id sent to initialize-checkout;
 * amount_decimal is the price in the currency's smallest unit, as a string.
 */
data class GetPlansResponseItem(
    val id: String,
    val amount_decimal: String?,
    val currency: String?,
    val product: Product
)
