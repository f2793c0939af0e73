/*
 * Turns a per-item content-type function into the index-based form that lazy lists take.
 */
package com.fensalio.happinesscalculator.ui.home_activity_screen

internal class RecentContentTypeLookup(
  private val contentType: (Any?) -> Any?,
  private val items: List<Any?>,
) : (Int) -> Any? {
  override fun invoke(index: Int): Any? = contentType(items[index])
}
