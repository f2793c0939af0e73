// Stand-in for Stripe's PaymentMethod model: the id the app reads.
package com.stripe.android.model

/** A payment method the customer chose in the sheet. */
class PaymentMethod(val id: String?)
