// Stand-in for Google Play services basement's Preconditions (not served here): the checks that
// the real play-services-tasks classes call, so its Task and Tasks load and run.
package com.google.android.gms.common.internal

import android.os.Looper

/**
 * Argument and state checks used by play-services-tasks; each throws the usual exception when its
 * condition fails.
 */
object Preconditions {
    /** Returns [reference], or throws NullPointerException when it is null. */
    @JvmStatic
    fun <T> checkNotNull(reference: T?): T = reference ?: throw NullPointerException("null reference")

    /** Returns [reference], or throws NullPointerException with [errorMessage] when it is null. */
    @JvmStatic
    fun <T> checkNotNull(reference: T?, errorMessage: Any?): T =
        reference ?: throw NullPointerException(errorMessage.toString())

    /** Throws IllegalArgumentException with [errorMessage] when [expression] is false. */
    @JvmStatic
    fun checkArgument(expression: Boolean, errorMessage: Any?) {
        if (!expression) throw IllegalArgumentException(errorMessage.toString())
    }

    /** Throws IllegalStateException with [errorMessage] when [expression] is false. */
    @JvmStatic
    fun checkState(expression: Boolean, errorMessage: Any?) {
        if (!expression) throw IllegalStateException(errorMessage.toString())
    }

    /** Throws IllegalStateException when called on the main thread. */
    @JvmStatic
    fun checkNotMainThread() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw IllegalStateException("Must not be called on the main application thread")
        }
    }

    /** There is no Google API handler thread here, so nothing to check. */
    @JvmStatic
    fun checkNotGoogleApiHandlerThread() = Unit
}
