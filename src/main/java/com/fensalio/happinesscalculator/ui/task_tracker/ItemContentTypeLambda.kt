/*
 * Maps a list index to its item's content type via the given function.
 */
package com.fensalio.happinesscalculator.ui.task_tracker

class ItemContentTypeLambda<IT : Any>(
    private val contentType: (IT) -> Any?,
    private val items: List<IT>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
