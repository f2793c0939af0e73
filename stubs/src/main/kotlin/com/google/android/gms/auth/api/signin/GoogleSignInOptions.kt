// Stand-in for Google sign-in's GoogleSignInOptions (the sign-in service can't be had here): the
// builder members the app calls.
package com.google.android.gms.auth.api.signin

/**
 * What a sign-in asks for: an ID token for [serverClientId] and the account's email.
 */
class GoogleSignInOptions private constructor(
    val serverClientId: String?,
    val emailRequested: Boolean,
) {
    /** Builds options starting from [options]. */
    class Builder(options: GoogleSignInOptions) {
        private var serverClientId = options.serverClientId
        private var emailRequested = options.emailRequested

        /** Asks for an ID token meant for the backend with [serverClientId]. */
        fun requestIdToken(serverClientId: String): Builder = apply { this.serverClientId = serverClientId }

        /** Asks for the account's email address. */
        fun requestEmail(): Builder = apply { emailRequested = true }

        fun build(): GoogleSignInOptions = GoogleSignInOptions(serverClientId, emailRequested)
    }

    companion object {
        /** The basic sign-in: the account's id and profile, nothing more. */
        @JvmField
        val DEFAULT_SIGN_IN = GoogleSignInOptions(null, false)
    }
}
