/*
 * String-taking callback that ignores its argument and does nothing.
 */
package com.fensalio.happinesscalculator.ui.home_activity_screen

internal object PreviewIgnoreString : (String) -> Unit {
  override fun invoke(input: String) {}
}
