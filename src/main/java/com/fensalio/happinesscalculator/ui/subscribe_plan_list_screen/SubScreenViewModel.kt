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
}
