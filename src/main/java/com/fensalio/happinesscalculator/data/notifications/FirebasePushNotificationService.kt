/*
 * Shows an incoming push message as a system notification when the app's permission check passes.
 * It takes the title and body from the message's notification payload, builds the notification,
 * registers the high-importance channel it targets, and posts it through the NotificationManager.
 * The channel ID string must be the same in the builder and in the channel, or the notification is
 * posted to a channel that was never registered. Because the notification ID is the constant 1,
 * each new message replaces the one already shown.
 */
package com.fensalio.happinesscalculator.data.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Color
import android.util.Log
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.fensalio.happinesscalculator.R
import com.fensalio.happinesscalculator.utils.extension_functions.hasNotificationPermissions

class FirebasePushNotificationService : FirebaseMessagingService() {

    override fun onMessageReceived(message: RemoteMessage) {
        Log.d("btao notification",message.notification?.body.toString())
        // Title and body are null when the message carries no notification payload, and the
        // notification is then built without text.
        val title = message.notification?.title
        val body = message.notification?.body
        if (this.hasNotificationPermissions()) {
            // The channel ID here has to match the ID given to NotificationChannel below.
            val notificationToShow = NotificationCompat.Builder(applicationContext,"app_notifications_id")
                .setSmallIcon(R.drawable.app_logo)
                .setContentTitle(title)
                .setContentText(body)
                .build()
            val channel = NotificationChannel(
                "app_notifications_id",
                "NameOfChannel",
                NotificationManager.IMPORTANCE_HIGH
            ).apply {
                description = "Notification Channel"
            }
            val notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            channel.lightColor = Color.GREEN
            channel.enableVibration(true)
            channel.enableLights(true)
            // Creating a channel that already exists does not add a second one, so this is
            // repeated on every message without piling up channels.
            notificationManager.createNotificationChannel(channel)
            // ID 1 is fixed, so this message replaces any notification this service posted before.
            notificationManager.notify(1,notificationToShow)
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)

    }
}
