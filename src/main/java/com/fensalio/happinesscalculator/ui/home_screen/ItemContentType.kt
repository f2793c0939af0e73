package com.fensalio.happinesscalculator.ui.home_screen

// Maps a lazy list index to the content type of the item at that index.
class ItemContentType(
    private val contentType: (item: Any?) -> Any?,
    private val items: List<Any?>
) : Function1<Int, Any?> {
    /**
     * Index must be below items.size, or the list lookup throws.
     */
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
