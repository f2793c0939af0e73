package com.fensalio.happinesscalculator.ui.subscribe_plan_list_screen

import android.util.Log
import androidx.lifecycle.ViewModel
import com.stripe.android.paymentsheet.PaymentSheet
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class SubScreenViewModel @Inject constructor() : ViewModel() {

	/**
	 * Null until setPaymentSheet runs, so collectors must handle the null state.
	 */
	private val _paymentSheet = MutableStateFlow<PaymentSheet?>(null)
	val paymentSheet: StateFlow<PaymentSheet?> = _paymentSheet

	fun setPaymentSheet(paymentSheet: PaymentSheet) {
		Log.d("FIND_ERROR", "setPaymentSheet: $paymentSheet")
		// StateFlow emits nothing when the new sheet equals the current one.
		_paymentSheet.value = paymentSheet
	}

    /**
     * The id of the payment method the sheet collected for the checkout in progress; empty until
     * the sheet hands one on.
     */
    private val _paymentMethodId = MutableStateFlow("")
    val paymentMethodId: StateFlow<String> = _paymentMethodId

    /** Keeps the payment method id the sheet's create-intent callback received. */
    fun setPaymentMethodId(paymentMethodId: String) {
        _paymentMethodId.value = paymentMethodId
    }
}
