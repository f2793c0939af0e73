package com.fensalio.happinesscalculator.data.models.new_responses.payment.initialise_checkout

/**
 * The answer to initialize-checkout: the payment customer, the chosen plan, and the two secrets
 * PaymentSheet needs (the customer's ephemeral key and the setup intent).
 */
data class InitialiseCheckoutResponse(
    val customer_id: String,
    val plan_id: String,
    val ephemeralKey: EphemeralKey,
    val setupIntent: SetupIntent
)
