// Stand-in for Stripe's PaymentSheet (billing can't be had here): the members the app calls.
// Presenting it answers unpaid (Canceled) unless `approve` is set, which only tests do.
package com.stripe.android.paymentsheet

import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import com.stripe.android.model.PaymentMethod
import kotlinx.coroutines.launch

/**
 * Collects a payment method for a customer and reports the outcome to [resultCallback].
 */
class PaymentSheet(
    private val activity: ComponentActivity,
    private val createIntentCallback: CreateIntentCallback,
    private val resultCallback: PaymentSheetResultCallback,
) {
    /**
     * Shows the sheet. Without an approving [approve] hook the customer pays nothing and the
     * result is [PaymentSheetResult.Canceled]; with one, its payment method goes to the intent
     * callback and a successful intent ends [PaymentSheetResult.Completed].
     */
    fun presentWithIntentConfiguration(intentConfiguration: IntentConfiguration, configuration: Configuration? = null) {
        activity.lifecycleScope.launch {
            val paymentMethod = approve?.invoke(intentConfiguration, configuration)
            val result = when {
                paymentMethod == null -> PaymentSheetResult.Canceled
                else -> when (val intent = createIntentCallback.onCreateIntent(paymentMethod, false)) {
                    is CreateIntentResult.Success -> PaymentSheetResult.Completed
                    is CreateIntentResult.Failure -> PaymentSheetResult.Failed(intent.cause)
                }
            }
            resultCallback.onPaymentSheetResult(result)
        }
    }

    /** What the sheet sets up: here always a payment method for later charges (Setup mode). */
    class IntentConfiguration(val mode: Mode) {
        sealed class Mode {
            class Setup(val currency: String? = null) : Mode()
        }
    }

    class Configuration(
        val merchantDisplayName: String,
        val customer: CustomerConfiguration? = null,
        val allowsDelayedPaymentMethods: Boolean = false,
    )

    class CustomerConfiguration(val id: String, val ephemeralKeySecret: String)

    companion object {
        /**
         * The customer's answer: a payment method, or null to cancel. Null (unpaid) unless a test
         * sets it.
         */
        @JvmStatic
        var approve: ((IntentConfiguration, Configuration?) -> PaymentMethod?)? = null
    }
}

/** Called with the chosen payment method; answers with the intent's client secret. */
fun interface CreateIntentCallback {
    suspend fun onCreateIntent(paymentMethod: PaymentMethod, shouldSavePaymentMethod: Boolean): CreateIntentResult
}

sealed class CreateIntentResult {
    class Success(val clientSecret: String) : CreateIntentResult()
    class Failure(val cause: Exception, val displayMessage: String? = null) : CreateIntentResult()
}

fun interface PaymentSheetResultCallback {
    fun onPaymentSheetResult(paymentSheetResult: PaymentSheetResult)
}

sealed class PaymentSheetResult {
    object Completed : PaymentSheetResult()
    object Canceled : PaymentSheetResult()
    class Failed(val error: Throwable) : PaymentSheetResult()
}
