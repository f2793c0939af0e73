package com.fensalio.happinesscalculator.ui.home_activity_screen

import androidx.compose.material.ModalBottomSheetValue

/**
 * Returns true for every sheet value except HalfExpanded.
 */
internal object CompleteTaskSheetNotHalfExpanded : (ModalBottomSheetValue) -> Boolean {
    override fun invoke(it: ModalBottomSheetValue): Boolean =
        it != ModalBottomSheetValue.HalfExpanded
}
