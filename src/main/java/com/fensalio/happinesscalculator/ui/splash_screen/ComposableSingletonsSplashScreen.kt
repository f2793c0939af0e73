/*
 * Holds two identical button-content lambdas, each showing a bold "More Happiness" label in the
 * theme's body1 style.
 */
package com.fensalio.happinesscalculator.ui.splash_screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

/**
 * The RowScope receiver lets this be passed to a row-shaped content slot, such as a Material
 * Button's content.
 */
internal val moreHappinessButtonContent1: @Composable RowScope.() -> Unit = {
	Text(text = "More Happiness",
		fontWeight = FontWeight.Bold,
		style = MaterialTheme.typography.body1
	)
}
internal val moreHappinessButtonContent2: @Composable RowScope.() -> Unit = { Text(text = "More Happiness", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.body1)

}
