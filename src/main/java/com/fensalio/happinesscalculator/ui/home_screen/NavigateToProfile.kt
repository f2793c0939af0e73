/*
 * A no-argument callback that passes the profile screen's route to onNavigate.
 */
package com.fensalio.happinesscalculator.ui.home_screen

import com.fensalio.happinesscalculator.utils.Screen

class NavigateToProfile(
    private val onNavigate: (route: String) -> Unit
) : Function0<Unit> {
    override fun invoke() {
        onNavigate(Screen.ProfileScreen.route)
    }
}
