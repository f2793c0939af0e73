/*
 * Emits no UI, so calling it adds nothing to the composition.
 */
package com.fensalio.happinesscalculator.ui.profile_screen

import androidx.compose.runtime.Composable

@Composable
fun LogoutDialogEmptyContent() {

}
