/*
 * A no-argument callback that sends onNavigate the home activity route built for category 0.
 */
package com.fensalio.happinesscalculator.ui.home_screen

import com.fensalio.happinesscalculator.utils.Screen

class NavigateToCategory0(
    private val onNavigate: (route: String) -> Unit
) : Function0<Unit> {
    override fun invoke() {
        onNavigate(Screen.HomeActivityScreen.passInCategoryInt(0))
    }
}
