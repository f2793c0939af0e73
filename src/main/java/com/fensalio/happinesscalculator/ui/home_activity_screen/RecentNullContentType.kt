/*
 * Content-type function that returns null for every item, so all rows share one type.
 */
package com.fensalio.happinesscalculator.ui.home_activity_screen

internal object RecentNullContentType : (Any?) -> Nothing? {
  override fun invoke(item: Any?): Nothing? = null
}
