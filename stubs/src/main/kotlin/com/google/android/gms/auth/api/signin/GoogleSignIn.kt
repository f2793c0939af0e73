// Stand-in for Google sign-in's GoogleSignIn (the sign-in service can't be had here): the members
// the app calls. The picked account travels in the picker's result intent.
package com.google.android.gms.auth.api.signin

import android.content.Context
import android.content.Intent
import android.util.Base64
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.json.JSONObject

/**
 * Entry point of Google sign-in: makes clients and reads the picker's result.
 */
object GoogleSignIn {
    /** Action of the account picker's intent. */
    const val ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN"

    /** Result extra: the picked account's email. */
    const val EXTRA_EMAIL = "googleSignInAccount.email"

    /** Result extra: the picked account's ID token; made from the email when absent. */
    const val EXTRA_ID_TOKEN = "googleSignInAccount.idToken"

    /** Picker intent extra: the backend client id the ID token is meant for. */
    const val EXTRA_SERVER_CLIENT_ID = "googleSignInOptions.serverClientId"

    /** Picker intent extra: whether the email was asked for. */
    const val EXTRA_REQUEST_EMAIL = "googleSignInOptions.requestEmail"

    /** Status code of a sign-in the user cancelled. */
    const val SIGN_IN_CANCELLED = 12501

    /** A client that signs in with [options]. */
    @JvmStatic
    fun getClient(context: Context, options: GoogleSignInOptions): GoogleSignInClient =
        GoogleSignInClient(context, options)

    /**
     * The account held in the picker's result [data]; a failed task with [ApiException]
     * ([SIGN_IN_CANCELLED]) when it holds none.
     */
    @JvmStatic
    fun getSignedInAccountFromIntent(data: Intent?): Task<GoogleSignInAccount> {
        val email = data?.getStringExtra(EXTRA_EMAIL)?.trim()?.takeIf { it.isNotEmpty() }
            ?: return Tasks.forException(ApiException(Status(SIGN_IN_CANCELLED, "Sign-in cancelled")))
        val idToken = data.getStringExtra(EXTRA_ID_TOKEN) ?: idTokenFor(email)
        return Tasks.forResult(GoogleSignInAccount(email, idToken))
    }

    /** An unsigned JWT whose payload names the account (sub, email, name). */
    private fun idTokenFor(email: String): String {
        fun encode(json: JSONObject) = Base64.encodeToString(
            json.toString().toByteArray(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP
        )
        val header = JSONObject().put("alg", "none").put("typ", "JWT")
        val payload = JSONObject().put("sub", "google-$email").put("email", email)
            .put("name", email.substringBefore('@'))
        return "${encode(header)}.${encode(payload)}."
    }
}
