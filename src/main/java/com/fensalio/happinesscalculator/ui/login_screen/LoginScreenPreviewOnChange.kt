/*
 * Accepts a text value, discards it and returns Unit.
 */
package com.fensalio.happinesscalculator.ui.login_screen

object LoginScreenPreviewOnChange : (String) -> Unit {
	override fun invoke(text: String) = Unit
}
