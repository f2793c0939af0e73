package com.fensalio.happinesscalculator.ui.sign_up_screen

/**
 * A function that does nothing.
 */
private object SignUpScreenEmptyAction2 : Function0<Unit> {
    /**
     * The body is empty; as an object, one shared instance serves every caller.
     */
    override fun invoke() {}
}
