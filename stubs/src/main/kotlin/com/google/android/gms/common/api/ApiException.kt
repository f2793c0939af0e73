// Stand-in for Google Play services' ApiException (not served here): the members the app reads.
package com.google.android.gms.common.api

/**
 * A failed Google API call; [statusCode] says why (e.g. 12501, the user cancelled sign-in).
 */
open class ApiException(val statusCode: Int, statusMessage: String? = null) :
    Exception("$statusCode: ${statusMessage ?: ""}")
