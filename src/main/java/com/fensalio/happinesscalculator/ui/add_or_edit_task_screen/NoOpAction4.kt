/*
 * Empty () -> Unit action: calling it changes no state and returns at once.
 */
package com.fensalio.happinesscalculator.ui.add_or_edit_task_screen

object NoOpAction4: () -> Unit {
    override fun invoke() {

    }
}
