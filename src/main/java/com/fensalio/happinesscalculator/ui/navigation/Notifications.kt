/*
 * Describes the notifications bottom navigation entry with its icon, its route from
 * Screen.NotificationScreen and a fixed English label.
 */
package com.fensalio.happinesscalculator.ui.navigation

import com.fensalio.happinesscalculator.R
import com.fensalio.happinesscalculator.utils.Screen

object Notifications : AppDestination {
    override val icon: Int = R.drawable.ic_botnav_icon_notifications
    override val route: String = Screen.NotificationScreen.route
    override val screenName: String = "Notifications"
}
