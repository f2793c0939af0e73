/*
 * One-off events from the subscribe screen; the only one moves to home.
 */
package com.fensalio.happinesscalculator.ui.subscribe_plan_list_screen

sealed class SubscribeEvent {
    data object MoveToHome : SubscribeEvent()
}
