/*
 * Carries the checkout setup data (customer id, ephemeral key, plan id, setup intent, client
 * secret) and whether initialisation succeeded.
 */
package com.fensalio.happinesscalculator.ui.subscribe_plan_list_screen

import com.fensalio.happinesscalculator.data.models.new_responses.payment.initialise_checkout.EphemeralKey
import com.fensalio.happinesscalculator.data.models.new_responses.payment.initialise_checkout.SetupIntent

/**
 * Every field but clientSecret defaults to null or false; clientSecret starts as an empty string.
 */
data class InitialiseUIState(
    val isSuccessful: Boolean = false,
    val customerId: String? = null,
    val ephemeralKey: EphemeralKey? = null,
    val planId: String? = null,
    val setupIntent: SetupIntent? = null,
    val clientSecret: String = "",
)
