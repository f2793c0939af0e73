package com.fensalio.happinesscalculator.ui.subscribe_plan_list_screen

import android.util.Log

// Default payment failure callback
internal val SubscribeScreenPaymentFailureCallback: () -> Unit = {
    Log.d("TAG", "SubscribeScreen: Failure")
}
