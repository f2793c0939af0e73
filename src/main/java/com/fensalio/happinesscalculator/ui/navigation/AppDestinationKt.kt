/*
 * Gathers four destinations for the bottom navigation, and the JvmName annotation keeps this
 * file's Java class named AppDestinationKt.
 */
@file:JvmName("AppDestinationKt")

package com.fensalio.happinesscalculator.ui.navigation

val screensToShowInBotNav = listOf<AppDestination>(
	HomeScreen,
	TaskTracker,
	Notifications,
	Calendar,
)
