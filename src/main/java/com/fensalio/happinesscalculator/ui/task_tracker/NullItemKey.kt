/*
 * Function object that returns null for any argument, ignoring it.
 */
package com.fensalio.happinesscalculator.ui.task_tracker

object NullItemKey : Function1<Any?, Nothing?> {
    override fun invoke(it: Any?): Nothing? = null
}
