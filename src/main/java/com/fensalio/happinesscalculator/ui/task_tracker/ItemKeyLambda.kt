/*
 * Gives the key for items[index] by applying key to that item.
 */
package com.fensalio.happinesscalculator.ui.task_tracker

class ItemKeyLambda<IT : Any>(private val key: (IT) -> Any, private val items: List<IT>)
    : Function1<Int, Any> {
    override fun invoke(index: Int): Any = key(items[index])
}
