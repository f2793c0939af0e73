/*
 * A second do-nothing () -> Unit callback that behaves the same as EmptyAction1.
 */
package com.fensalio.happinesscalculator.ui.home_activity_screen

private object EmptyAction2 : () -> Unit {
    override fun invoke() {}
}
