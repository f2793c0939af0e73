/*
 * A no-argument callback that navigates through onNavigate to the route from
 * Screen.AddTaskScreen.passInAddData.
 */
package com.fensalio.happinesscalculator.ui.home_screen

import com.fensalio.happinesscalculator.utils.Screen

class NavigateToAddTaskC(
    private val onNavigate: (route: String) -> Unit
) : Function0<Unit> {
    override fun invoke() {
        onNavigate(Screen.AddTaskScreen.passInAddData())
    }
}
