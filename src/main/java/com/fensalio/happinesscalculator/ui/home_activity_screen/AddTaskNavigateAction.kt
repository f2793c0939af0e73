/*
 * Opens the add-task screen with no prefilled data, through the navigation callback it is given.
 */
package com.fensalio.happinesscalculator.ui.home_activity_screen

import com.fensalio.happinesscalculator.utils.Screen

internal class AddTaskNavigateAction(private val onNavigate: (String) -> Unit) : () -> Unit {
    override fun invoke() {
        onNavigate(Screen.AddTaskScreen.passInAddData())
    }
}
