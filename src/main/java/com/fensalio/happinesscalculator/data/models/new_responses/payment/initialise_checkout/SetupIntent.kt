package com.fensalio.happinesscalculator.data.models.new_responses.payment.initialise_checkout

/**
 * The setup intent that saves the customer's payment method; client_secret identifies it to
 * PaymentSheet.
 */
data class SetupIntent(
    val client_secret: String
)
