/*
 * Supplies a no-op handler that behaves the same as rememberProfileEditScreenEmptyAction1.
 */
package com.fensalio.happinesscalculator.ui.profile_edit_screen

import androidx.compose.runtime.Composable

@Composable
internal fun rememberProfileEditScreenEmptyAction2(): (() -> Unit) =
    {}
