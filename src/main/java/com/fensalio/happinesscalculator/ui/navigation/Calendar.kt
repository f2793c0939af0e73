/*
 * Calendar bottom-navigation destination that takes its route from Screen.CalendarScreen, so both
 * places share one route string.
 */
package com.fensalio.happinesscalculator.ui.navigation

import com.fensalio.happinesscalculator.R
import com.fensalio.happinesscalculator.utils.Screen

object Calendar: AppDestination {
	override val icon: Int = R.drawable.ic_botnav_icon_calendar
	override val route: String = Screen.CalendarScreen.route
	override val screenName: String = "Calender"
}
