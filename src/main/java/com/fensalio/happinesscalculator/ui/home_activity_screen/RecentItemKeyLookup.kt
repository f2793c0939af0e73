/*
 * Turns a per-item key function into the index-based key form that lazy lists accept.
 */
package com.fensalio.happinesscalculator.ui.home_activity_screen

internal class RecentItemKeyLookup(
  private val key: (Any?) -> Any,
  private val items: List<Any?>,
) : (Int) -> Any {
  override fun invoke(index: Int): Any = key(items[index])
}
