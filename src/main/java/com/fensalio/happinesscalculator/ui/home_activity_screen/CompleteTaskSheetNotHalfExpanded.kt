/*
 * Complete-task sheet predicate: true for every ModalBottomSheetValue except HalfExpanded, which
 * yields false.
 */
package com.fensalio.happinesscalculator.ui.home_activity_screen

import androidx.compose.material.ModalBottomSheetValue

internal object CompleteTaskSheetNotHalfExpanded : (ModalBottomSheetValue) -> Boolean {
    override fun invoke(value: ModalBottomSheetValue): Boolean =
        value != ModalBottomSheetValue.HalfExpanded
}
