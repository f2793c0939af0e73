// Stand-in for Firebase Cloud Messaging's RemoteMessage (push delivery comes from Google's servers,
// which can't be had here): a push message as the app reads it, its notification title and body
// and its data pairs, built from the message's fields in a bundle as FCM delivers them.
package com.google.firebase.messaging

import android.os.Bundle

/**
 * One push message. Its notification part is read from the "gcm.notification.title" and
 * "gcm.notification.body" entries (or their short "gcm.n." forms); every other string entry not
 * reserved by the messaging service ("google.", "gcm." and the sender "from") is a data pair.
 */
class RemoteMessage(private val bundle: Bundle) {

    /** The message's data pairs. */
    val data: Map<String, String>
        get() = bundle.keySet()
            .filter { key -> !key.startsWith("google.") && !key.startsWith("gcm.") && key != "from" }
            .mapNotNull { key -> bundle.getString(key)?.let { key to it } }
            .toMap()

    /** The notification part, or null for a data-only message. */
    val notification: Notification?
        get() {
            val title = field("title")
            val body = field("body")
            return if (title == null && body == null) null else Notification(title, body)
        }

    /** A notification field under its full or short key. */
    private fun field(name: String): String? =
        bundle.getString("gcm.notification.$name") ?: bundle.getString("gcm.n.$name")

    /**
     * The notification part of a message: the title and body to show.
     */
    class Notification(val title: String?, val body: String?)
}
