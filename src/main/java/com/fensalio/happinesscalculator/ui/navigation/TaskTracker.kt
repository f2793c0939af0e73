/*
 * Describes the task tracker bottom navigation entry, labelled "Track Score", reusing
 * Screen.TaskTrackerScreen's route so selecting it opens that screen.
 */
package com.fensalio.happinesscalculator.ui.navigation

import com.fensalio.happinesscalculator.R
import com.fensalio.happinesscalculator.utils.Screen

object TaskTracker : AppDestination {
    override val icon: Int = R.drawable.ic_botnav_icon_track
    override val route: String = Screen.TaskTrackerScreen.route
    override val screenName: String = "Track Score"
}
