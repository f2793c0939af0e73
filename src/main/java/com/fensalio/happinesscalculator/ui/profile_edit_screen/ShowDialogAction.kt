/*
 * Returns a handler that opens the dialog by setting showDialog to true.
 */
package com.fensalio.happinesscalculator.ui.profile_edit_screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
internal fun rememberShowDialogAction(showDialog: MutableState<Boolean>): (() -> Unit) =
    { showDialog.value = true }
