/*
 * Private route callback that ignores every route, for use within this file only.
 */
package com.fensalio.happinesscalculator.ui.vertical_happiness_screen

private object PreviewOnNavigate : (String) -> Unit {
    override fun invoke(route: String) {}
}
