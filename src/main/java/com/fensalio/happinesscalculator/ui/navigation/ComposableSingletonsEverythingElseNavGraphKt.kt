/*
 * Holds the bodies of three navigation destinations as lambdas kept in a singleton object, so each
 * is created once and then reused. Each lambda has the AnimatedContentScope receiver and the
 * NavBackStackEntry argument that a navigation destination body takes. Each one ignores the entry
 * and shows only its own screen.
 */
package com.fensalio.happinesscalculator.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import com.fensalio.happinesscalculator.ui.calendar_screen.CalendarScreen
import com.fensalio.happinesscalculator.ui.notification_screen.NotificationScreen
import com.fensalio.happinesscalculator.ui.task_tracker.TaskTracker

internal object ComposableSingletonsEverythingElseNavGraphKt {
	/**
	 * The back-stack entry goes unread, so this screen gets no route arguments.
	 */
	internal val taskTrackerScreen: @Composable (AnimatedContentScope.(NavBackStackEntry) -> Unit) = @Composable {
		TaskTracker()
	}
	internal val notificationScreen: @Composable (AnimatedContentScope.(NavBackStackEntry) -> Unit) = @Composable {
		NotificationScreen()
	}
	internal val calendarScreen: @Composable (AnimatedContentScope.(NavBackStackEntry) -> Unit) = @Composable {
		CalendarScreen()
	}
}
