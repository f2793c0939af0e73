/*
 * Draws an icon chosen from a Boolean state shared with PasswordVisibilityToggle, swapping between
 * the visible and invisible drawables.
 */
package com.fensalio.happinesscalculator.ui.login_screen

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.painterResource

import com.fensalio.happinesscalculator.R

class PasswordVisibilityIcon(
	private val passwordVisibility: MutableState<Boolean>,
)  {
	/**
	 * Reading passwordVisibility.value here lets Compose redraw the icon when the toggle flips it,
	 * and the description reads "password visibility is true" or "false".
	 */
	@Composable
	operator fun invoke() = Icon(
		painter = painterResource(
			if (passwordVisibility.value) R.drawable.ic_password_visible
			else R.drawable.ic_password_invisible
		),
		contentDescription = "password visibility is ${passwordVisibility.value}",
	)
}
