// Stand-in for the sheets library's DurationDialog (sheets duration is not served at any version):
// a small Compose dialog with the called members, shown through the real sheets core's state.
package com.maxkeppeler.sheets.duration

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.maxkeppeker.sheets.core.models.base.UseCaseState
import com.maxkeppeker.sheets.core.views.base.DialogBase
import com.maxkeppeler.sheets.duration.models.DurationConfig
import com.maxkeppeler.sheets.duration.models.DurationSelection

private const val HOUR = 3600L
private const val MINUTE = 60L

/**
 * While [state] is shown, lets the user set hours and minutes (starting from [config]'s default
 * time) with "-" and "+" buttons; "OK" hands the duration in seconds to [selection] and closes
 * the dialog, "Cancel" closes it.
 */
@Composable
fun DurationDialog(
    state: UseCaseState,
    selection: DurationSelection,
    config: DurationConfig = DurationConfig(),
) {
    DialogBase(state) {
        val seconds = remember(config.defaultTime) { mutableLongStateOf(config.defaultTime ?: 0L) }
        Surface(shape = RoundedCornerShape(16.dp)) {
            Column(modifier = Modifier.padding(16.dp)) {
                UnitRow("hours", seconds.longValue / HOUR) { step ->
                    seconds.longValue = (seconds.longValue + step * HOUR).coerceAtLeast(0L)
                }
                UnitRow("minutes", seconds.longValue % HOUR / MINUTE) { step ->
                    seconds.longValue = (seconds.longValue + step * MINUTE).coerceAtLeast(0L)
                }
                Row(horizontalArrangement = Arrangement.End) {
                    TextButton(onClick = { state.finish() }) { Text("Cancel") }
                    TextButton(onClick = {
                        selection.onSelectDuration(seconds.longValue)
                        state.finish()
                    }) { Text("OK") }
                }
            }
        }
    }
}

/**
 * One unit of the duration: its [value] between a "-" and a "+" button that call [onStep] with
 * -1 or 1.
 */
@Composable
private fun UnitRow(label: String, value: Long, onStep: (Long) -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        TextButton(onClick = { onStep(-1) }) { Text("- $label") }
        Text(text = "$value $label", style = MaterialTheme.typography.body1)
        TextButton(onClick = { onStep(1) }) { Text("+ $label") }
    }
}
