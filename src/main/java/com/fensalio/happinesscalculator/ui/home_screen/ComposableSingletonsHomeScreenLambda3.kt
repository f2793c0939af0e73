/*
 * Row content for adding an activity: a plus icon followed by the Add Activity text in body1
 * style, placed side by side by the enclosing row.
 */
package com.fensalio.happinesscalculator.ui.home_screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable

internal val ComposableSingletonsHomeScreenLambda3: @Composable RowScope.() -> Unit = {
  Icon(imageVector = Icons.Default.Add, contentDescription = "create new task")
  Text(text = "Add Activity", style = MaterialTheme.typography.body1)
}
