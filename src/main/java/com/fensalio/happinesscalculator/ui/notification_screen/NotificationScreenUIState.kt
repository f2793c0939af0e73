/*
 * Immutable state for the notification screen: a status text and a notification list, both empty
 * until set.
 */
package com.fensalio.happinesscalculator.ui.notification_screen

import com.fensalio.happinesscalculator.data.models.response.Notification

data class NotificationScreenUIState(
    val status: String = "",
    val notifications: List<Notification> = emptyList()
)
