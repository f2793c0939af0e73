/*
 * Gives null as the content type for any input, whatever it is.
 */
package com.fensalio.happinesscalculator.ui.home_activity_screen

object NullContentType : (Any?) -> Nothing? {
    override fun invoke(any: Any?): Nothing? {
        return null
    }
}
