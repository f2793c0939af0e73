package com.fensalio.happinesscalculator.ui.home_screen

// Maps a lazy list index to the key of the item at that index.
class ItemKey(
    private val key: (item: Any?) -> Any?,
    private val items: List<Any?>
) : Function1<Int, Any?> {
    /**
     * Index must be below items.size, or the list lookup throws.
     */
    override fun invoke(index: Int): Any? {
        return key(items[index])
    }
}
