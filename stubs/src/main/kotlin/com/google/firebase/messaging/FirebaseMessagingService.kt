// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (push delivery comes from
// Google's servers, which can't be had here): the service the app extends, with the callbacks it
// overrides. A push reaches it as FCM hands one on, by an intent with the messaging-event action
// (the message's fields as extras) started on the service, or by a caller handing a RemoteMessage
// to onMessageReceived.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.Bundle
import android.os.IBinder

/**
 * A service that receives the app's push messages and registration tokens.
 */
open class FirebaseMessagingService : Service() {

    /** Called for each push message that reaches the app. */
    open fun onMessageReceived(message: RemoteMessage) {}

    /** Called when the device's registration token is made or changed. */
    open fun onNewToken(token: String) {}

    /** Pushes are delivered by start intents only; nothing binds to the service. */
    override fun onBind(intent: Intent?): IBinder? = null

    /**
     * Hands a started messaging event to onMessageReceived and a new-token event to onNewToken,
     * then stops this start.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            ACTION_MESSAGING_EVENT -> onMessageReceived(RemoteMessage(intent.extras ?: Bundle()))
            ACTION_NEW_TOKEN -> intent.getStringExtra(EXTRA_TOKEN)?.let { onNewToken(it) }
        }
        stopSelf(startId)
        return START_NOT_STICKY
    }

    private companion object {
        const val ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT"
        const val ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN"
        const val EXTRA_TOKEN = "token"
    }
}
