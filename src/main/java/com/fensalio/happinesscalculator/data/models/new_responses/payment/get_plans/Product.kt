package com.fensalio.happinesscalculator.data.models.new_responses.payment.get_plans

/**
 * The product a plan sells; its description is shown on the subscribe screen.
 */
data class Product(
    val description: String?
)
