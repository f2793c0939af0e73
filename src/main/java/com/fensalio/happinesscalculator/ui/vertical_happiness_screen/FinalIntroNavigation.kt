/*
 * Wraps a route-taking callback as a no-argument function that always navigates to
 * Screen.FinalIntroScreen.route.
 */
package com.fensalio.happinesscalculator.ui.vertical_happiness_screen

import com.fensalio.happinesscalculator.utils.Screen

class FinalIntroNavigation(
    private val onNavigate: (String) -> Unit
) : () -> Unit {
    override fun invoke() {
        onNavigate(Screen.FinalIntroScreen.route)
    }
}
