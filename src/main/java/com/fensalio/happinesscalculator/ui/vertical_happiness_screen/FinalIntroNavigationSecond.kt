/*
 * Adapts the given navigation callback into a parameterless function; each call sends
 * Screen.FinalIntroScreen.route to it.
 */
package com.fensalio.happinesscalculator.ui.vertical_happiness_screen

import com.fensalio.happinesscalculator.utils.Screen

class FinalIntroNavigationSecond(
    private val onNavigate: (String) -> Unit
) : () -> Unit {
    override fun invoke() {
        onNavigate(Screen.FinalIntroScreen.route)
    }
}
