package com.fensalio.happinesscalculator.ui.sign_up_screen

/**
 * A function that does nothing.
 */
private object SignUpScreenPreviewValueChange : (String) -> Unit {
    /**
     * Discards every string passed in; nothing is stored or forwarded.
     */
    override fun invoke(text: String) {}
}
