/*
 * Home bottom-navigation destination that takes its route from Screen.HomeScreen and its icon from
 * the home drawable.
 */
package com.fensalio.happinesscalculator.ui.navigation

import com.fensalio.happinesscalculator.R
import com.fensalio.happinesscalculator.utils.Screen

object HomeScreen: AppDestination {
	override val icon: Int = R.drawable.ic_botnav_icon_home
	override val route: String = Screen.HomeScreen.route
	override val screenName: String = "Home"

}
