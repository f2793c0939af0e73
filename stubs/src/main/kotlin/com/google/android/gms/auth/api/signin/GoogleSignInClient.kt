// Stand-in for Google sign-in's GoogleSignInClient (the sign-in service can't be had here): the
// members the app calls.
package com.google.android.gms.auth.api.signin

import android.content.Context
import android.content.Intent
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/**
 * Starts a sign-in with [options]; the account picker answers [signInIntent] with its result.
 */
class GoogleSignInClient internal constructor(
    private val context: Context,
    private val options: GoogleSignInOptions,
) {
    /**
     * The account picker's intent. Whoever answers it (a person, or a test) sends back an intent
     * holding the picked account under [GoogleSignIn.EXTRA_EMAIL] (and optionally
     * [GoogleSignIn.EXTRA_ID_TOKEN]); a result without one is a cancelled sign-in.
     */
    val signInIntent: Intent
        get() = Intent(GoogleSignIn.ACTION_SIGN_IN)
            .setPackage(context.packageName)
            .putExtra(GoogleSignIn.EXTRA_SERVER_CLIENT_ID, options.serverClientId)
            .putExtra(GoogleSignIn.EXTRA_REQUEST_EMAIL, options.emailRequested)

    /** Signs the account out; the picker keeps no account here, so the next sign-in asks again. */
    fun signOut(): Task<Void> = Tasks.forResult(null)
}
