/*
 * Zero-argument callback that does nothing when invoked.
 */
package com.fensalio.happinesscalculator.ui.home_activity_screen

internal object PreviewEmptyAction : () -> Unit {
  override fun invoke() {}
}
