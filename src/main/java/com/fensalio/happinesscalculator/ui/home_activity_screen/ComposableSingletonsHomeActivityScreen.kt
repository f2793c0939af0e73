/*
 * Holds ready-made composable lambdas for the home activity screen: an edit label and hint, YES
 * and NO button texts, a delete confirmation title and message, an add icon, add-activity button
 * content and two empty blocks. Each one is a property of a single object, so every caller gets
 * the same lambda instance. The receiver type decides where a lambda can be used:
 * AnimatedVisibilityScope lambdas only run inside animated visibility content, and RowScope
 * lambdas only run inside row-based slots such as button content.
 */
package com.fensalio.happinesscalculator.ui.home_activity_screen

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

import com.fensalio.happinesscalculator.ui.theme.backIconColorGrey
import com.ui.theme.appFont

object ComposableSingletonsHomeActivityScreen {
    internal val editLabel: @Composable AnimatedVisibilityScope.() -> Unit = {
        Text(
            text = "Edit",
            color = backIconColorGrey,
            style = MaterialTheme.typography.body1
        )
    }
    /**
     * The fillMaxWidth modifier lets TextAlign.Center centre the hint across the full width, not
     * just within the text's own bounds.
     */
    internal val editHint: @Composable AnimatedVisibilityScope.() -> Unit = {
        Text(
            text = "Click on the Activity you want to edit",
            modifier = Modifier.fillMaxWidth(),
            color = backIconColorGrey,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body1
        )
    }
    /**
     * Only the font size comes from body1; the font family is set to appFont and the weight is
     * fixed.
     */
    internal val yesButtonText: @Composable RowScope.() -> Unit = {
        Text(
            text = "YES",
            color = Color.Blue,
            fontSize = MaterialTheme.typography.body1.fontSize,
            fontWeight = FontWeight.Normal,
            fontFamily = appFont
        )
    }
    internal val noButtonText: @Composable RowScope.() -> Unit = {
        Text(
            text = "NO",
            color = Color.Blue,
            fontSize = MaterialTheme.typography.body1.fontSize,
            fontWeight = FontWeight.Normal,
            fontFamily = appFont
        )
    }
    internal val deleteDialogTitle: @Composable () -> Unit = {
        Text(
            text = "Delete Activity?",
            fontSize = MaterialTheme.typography.body1.fontSize,
            fontWeight = FontWeight.Bold,
            fontFamily = appFont
        )
    }
    internal val deleteDialogText: @Composable () -> Unit = {
        Text(
            text = "Are you sure to delete this activity ?",
            fontSize = MaterialTheme.typography.body1.fontSize,
            fontWeight = FontWeight.Normal,
            fontFamily = appFont
        )
    }
    /**
     * A null contentDescription means accessibility services skip this icon.
     */
    internal val addIcon: @Composable () -> Unit = {
        Icon(imageVector = Icons.Default.Add, contentDescription = null, tint = Color.White)
    }
    internal val emptyContent: @Composable () -> Unit = {
    }
    /**
     * The icon and the text sit side by side in the row, and the icon carries its own description.
     */
    internal val addActivityButtonContent: @Composable RowScope.() -> Unit = {
        Icon(Icons.Default.Add, "Add new Activity")
        Text(
            text = "Add Activity",
            style = MaterialTheme.typography.body1
        )
    }
    /**
     * Draws nothing, exactly like emptyContent.
     */
    internal val emptyContentB: @Composable () -> Unit = {
    }
}
