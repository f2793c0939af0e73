/*
 * Supplies an eight-argument lambda that ignores all its arguments and does nothing.
 */
package com.fensalio.happinesscalculator.ui.subscribe_plan_list_screen

internal val SubscribeScreenNoOp: (String?, String?, String, String, String, String, () -> Unit, () -> Unit) -> Unit =
    { _, _, _, _, _, _, _, _ -> }
