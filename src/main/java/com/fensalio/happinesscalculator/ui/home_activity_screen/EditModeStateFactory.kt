/*
 * Creates a new observable Compose boolean state on each call, always starting false.
 */
package com.fensalio.happinesscalculator.ui.home_activity_screen

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object EditModeStateFactory : () -> MutableState<Boolean> {
  override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
