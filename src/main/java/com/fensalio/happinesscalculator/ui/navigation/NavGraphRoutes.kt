/*
 * Compile-time route names for the authentication graph and the graph that holds the other
 * screens.
 */
package com.fensalio.happinesscalculator.ui.navigation

object NavGraphRoutes {
	const val AUTH: String = "auth_route"
	const val EVERYTHING_ELSE = "everything_else_route"
}
