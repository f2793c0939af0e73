package com.fensalio.happinesscalculator.ui.home_screen

// Default lazy list content type: no type for any item.
object NullItemKey : Function1<Any?, Any?> {
    /**
     * Ignores its argument, so every item gets the same null value.
     */
    override fun invoke(item: Any?): Any? {
        return null
    }
}
