/*
 * A shared callback that does nothing when called with no arguments.
 */
package com.fensalio.happinesscalculator.ui.login_screen

object LoginScreenNoOp1 : () -> Unit {
	override fun invoke() = Unit
}
