/*
 * Inverts a Boolean state shared with PasswordVisibilityIcon each time it is called, so calling it
 * twice restores the original value.
 */
package com.fensalio.happinesscalculator.ui.login_screen

import androidx.compose.runtime.MutableState

class PasswordVisibilityToggle(
	private val passwordVisibility: MutableState<Boolean>,
) : () -> Unit {
	override fun invoke() {
		passwordVisibility.value = !passwordVisibility.value
	}
}
