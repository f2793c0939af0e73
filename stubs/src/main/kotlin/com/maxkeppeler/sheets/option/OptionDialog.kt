// Stand-in for the sheets library's OptionDialog (sheets option is not served at any version): a
// small Compose dialog with the called members, shown through the real sheets core's state.
package com.maxkeppeler.sheets.option

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.maxkeppeker.sheets.core.models.base.UseCaseState
import com.maxkeppeker.sheets.core.views.base.DialogBase
import com.maxkeppeler.sheets.option.models.OptionConfig
import com.maxkeppeler.sheets.option.models.OptionSelection

/**
 * While [state] is shown, lists the options of [selection] ([config]'s mode: one per row); tapping
 * one reports it and closes the dialog.
 */
@Composable
fun OptionDialog(
    state: UseCaseState,
    selection: OptionSelection,
    config: OptionConfig = OptionConfig(),
) {
    DialogBase(state) {
        Surface(shape = RoundedCornerShape(16.dp)) {
            Column(modifier = Modifier.padding(vertical = 8.dp)) {
                selection.options.forEachIndexed { index, option ->
                    Text(
                        text = option.titleText,
                        style = MaterialTheme.typography.body1,
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable {
                                when (selection) {
                                    is OptionSelection.Single -> selection.onSelectOption(index, option)
                                }
                                state.finish()
                            }
                            .padding(horizontal = 24.dp, vertical = 12.dp)
                    )
                }
            }
        }
    }
}
