/*
 * Draws a translucent circle in the login colour, centred on the canvas and as wide as it.
 */
package com.fensalio.happinesscalculator.ui.login_screen

import androidx.compose.ui.graphics.drawscope.DrawScope

import com.fensalio.happinesscalculator.ui.theme.loginColour

object LoginScreenBackgroundCircle : (DrawScope) -> Unit {
	override fun invoke(canvasScope: DrawScope) {
		// Half the width, so a 300px-wide canvas gets a 150px radius.
		val radiusOfCircle: Float = canvasScope.size.width / 2
		canvasScope.drawCircle(
			color = loginColour.copy(alpha = 0.2f),
			radius = radiusOfCircle
		)
	}
}
