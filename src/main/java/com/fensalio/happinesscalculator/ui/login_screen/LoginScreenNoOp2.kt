/*
 * A second no-argument callback that also does nothing when invoked.
 */
package com.fensalio.happinesscalculator.ui.login_screen

object LoginScreenNoOp2 : () -> Unit {
	override fun invoke() = Unit
}
