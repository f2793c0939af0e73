/*
 * A no-argument callback that navigates through onNavigate to the home activity route for category
 * 1.
 */
package com.fensalio.happinesscalculator.ui.home_screen

import com.fensalio.happinesscalculator.utils.Screen

class NavigateToCategory1B(
    private val onNavigate: (route: String) -> Unit
) : Function0<Unit> {
    override fun invoke() {
        onNavigate(Screen.HomeActivityScreen.passInCategoryInt(1))
    }
}
