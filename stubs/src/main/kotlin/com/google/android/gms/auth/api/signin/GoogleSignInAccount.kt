// Stand-in for Google sign-in's GoogleSignInAccount (the sign-in service can't be had here): the
// members the app reads.
package com.google.android.gms.auth.api.signin

/**
 * A signed-in Google account: its [email] and the [idToken] the backend checks.
 */
class GoogleSignInAccount(
    val email: String?,
    val idToken: String?,
)
