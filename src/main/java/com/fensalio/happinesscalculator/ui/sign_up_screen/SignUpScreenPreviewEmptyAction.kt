package com.fensalio.happinesscalculator.ui.sign_up_screen

/**
 * A function that does nothing.
 */
private object SignUpScreenPreviewEmptyAction : () -> Unit {
    /**
     * The body is empty, so any click it is wired to does nothing.
     */
    override fun invoke() {}
}
