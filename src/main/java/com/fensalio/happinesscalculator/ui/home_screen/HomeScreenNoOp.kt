/*
 * A String callback that ignores its input and does nothing.
 */
package com.fensalio.happinesscalculator.ui.home_screen

object HomeScreenNoOp : Function1<String, Unit> {
    override fun invoke(input: String) {}
}
