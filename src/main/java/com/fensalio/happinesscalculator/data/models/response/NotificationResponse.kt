/*
 * Pairs a status string with a list of Notification records.
 */
package com.fensalio.happinesscalculator.data.models.response

data class NotificationResponse(
    val status: String,
    val notifications: List<Notification>
)
