package com.fensalio.happinesscalculator.utils.networkResult

/**
 * The outcome of one backend call, as the service methods return it through
 * NetworkResultCallAdapterFactory: a decoded 2xx body, an HTTP error, or a failure that left no
 * HTTP answer to read.
 */
sealed class NetworkResult<out T> {

    /**
     * A 2xx answer. data is the decoded body, or Unit for calls declared as NetworkResult<Unit>.
     */
    data class Success<out T>(val data: T) : NetworkResult<T>()

    /**
     * A non-2xx answer. code is the HTTP status; message is the error body's message, or the HTTP
     * status text when the body has none.
     */
    data class Error(val code: Int, val message: String?) : NetworkResult<Nothing>()

    /**
     * The call failed without a usable answer: no connection, a timeout, or a body that could not
     * be parsed.
     */
    data class Exception(val e: Throwable) : NetworkResult<Nothing>()
}

/**
 * Runs action with the data when this is a Success, then returns this result so onError and
 * onException can follow. Inline, so action may call suspend functions and return@onSuccess.
 */
inline fun <T> NetworkResult<T>.onSuccess(action: (data: T) -> Unit): NetworkResult<T> {
    if (this is NetworkResult.Success) action(data)
    return this
}

/**
 * Runs action with the HTTP code and message when this is an Error, then returns this result.
 */
inline fun <T> NetworkResult<T>.onError(action: (code: Int, message: String?) -> Unit): NetworkResult<T> {
    if (this is NetworkResult.Error) action(code, message)
    return this
}

/**
 * Runs action with the thrown cause when this is an Exception, then returns this result.
 */
inline fun <T> NetworkResult<T>.onException(action: (e: Throwable) -> Unit): NetworkResult<T> {
    if (this is NetworkResult.Exception) action(e)
    return this
}
