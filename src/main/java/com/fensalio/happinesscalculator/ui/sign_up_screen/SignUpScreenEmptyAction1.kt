package com.fensalio.happinesscalculator.ui.sign_up_screen

/**
 * A function that does nothing.
 */
private object SignUpScreenEmptyAction1 : Function0<Unit> {
    /**
     * The body is empty, so every call returns Unit and changes nothing.
     */
    override fun invoke() {}
}
