package com.fensalio.happinesscalculator.data.models.new_responses.payment.initialise_checkout

/**
 * The customer's ephemeral key; secret goes to PaymentSheet's customer configuration.
 */
data class EphemeralKey(
    val secret: String
)
