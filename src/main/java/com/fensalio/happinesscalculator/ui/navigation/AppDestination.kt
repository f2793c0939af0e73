/*
 * Describes a navigable screen by a drawable resource id, a route string and a display name.
 */
package com.fensalio.happinesscalculator.ui.navigation

interface AppDestination {
	val icon: Int
	val route:String
	val screenName: String
}
