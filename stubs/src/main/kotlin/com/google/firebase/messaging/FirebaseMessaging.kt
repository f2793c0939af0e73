// Stand-in for Firebase Cloud Messaging's FirebaseMessaging (the token comes from Google's servers,
// which can't be had here): the token member the app calls. The token is made on the device and
// kept in its shared preferences.
package com.google.firebase.messaging

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

/**
 * The app's messaging registration.
 */
class FirebaseMessaging private constructor() {

    /** This device's registration token: made on first use, then the same until data is cleared. */
    val token: Task<String>
        get() = try {
            Tasks.forResult(storedToken())
        } catch (e: Exception) {
            Tasks.forException(e)
        }

    private fun storedToken(): String = synchronized(this) {
        val preferences = application().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
        preferences.getString(KEY_TOKEN, null) ?: newToken().also {
            preferences.edit().putString(KEY_TOKEN, it).apply()
        }
    }

    /** A token shaped like FCM's: an instance id, a colon and a long random part. */
    private fun newToken(): String {
        val random = (UUID.randomUUID().toString() + UUID.randomUUID().toString()).replace("-", "")
        return random.take(22) + ":APA91b" + random.drop(22)
    }

    /** The running application, as Firebase finds it without being handed a context. */
    private fun application(): Context =
        Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context?
            ?: throw IllegalStateException("FirebaseMessaging needs a running application")

    companion object {
        private const val PREFERENCES = "com.google.firebase.messaging"
        private const val KEY_TOKEN = "token"
        private val instance = FirebaseMessaging()

        /** The default app's messaging instance. */
        @JvmStatic
        fun getInstance(): FirebaseMessaging = instance
    }
}
