/*
 * A no-argument callback that sends the route from Screen.AddTaskScreen.passInAddData to
 * onNavigate.
 */
package com.fensalio.happinesscalculator.ui.home_screen

import com.fensalio.happinesscalculator.utils.Screen

class NavigateToAddTask(
    private val onNavigate: (route: String) -> Unit
) : Function0<Unit> {
    override fun invoke() {
        onNavigate(Screen.AddTaskScreen.passInAddData())
    }
}
