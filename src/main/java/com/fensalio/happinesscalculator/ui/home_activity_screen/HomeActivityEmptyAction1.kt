/*
 * A do-nothing action for slots that need a () -> Unit callback.
 */
package com.fensalio.happinesscalculator.ui.home_activity_screen

private object EmptyAction1 : () -> Unit {
    override fun invoke() {}
}
