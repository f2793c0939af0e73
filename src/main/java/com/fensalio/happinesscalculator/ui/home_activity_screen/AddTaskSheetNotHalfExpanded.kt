/*
 * Predicate over ModalBottomSheetValue that returns false only for HalfExpanded and true
 * otherwise.
 */
package com.fensalio.happinesscalculator.ui.home_activity_screen

import androidx.compose.material.ModalBottomSheetValue

internal object AddTaskSheetNotHalfExpanded : (ModalBottomSheetValue) -> Boolean {
  override fun invoke(value: ModalBottomSheetValue): Boolean = value != ModalBottomSheetValue.HalfExpanded
}
