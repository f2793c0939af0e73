package com.fensalio.happinesscalculator.utils.networkResult

import com.fensalio.happinesscalculator.data.models.response.ErrorResponse
import com.google.gson.Gson
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.lang.reflect.Type

/**
 * Wraps a Retrofit Call<T> so that it always answers with a NetworkResult<T> body and never fails:
 * 2xx becomes Success, any other status becomes Error, and a network or parse failure becomes
 * Exception. successType is T, used to answer Success(Unit) for bodiless Unit calls.
 */
class NetworkResultCall<T : Any>(
    private val delegate: Call<T>,
    private val successType: Type
) : Call<NetworkResult<T>> {

    override fun enqueue(callback: Callback<NetworkResult<T>>) {
        delegate.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                callback.onResponse(this@NetworkResultCall, Response.success(toResult(response)))
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                callback.onResponse(this@NetworkResultCall, Response.success(NetworkResult.Exception(t)))
            }
        })
    }

    override fun execute(): Response<NetworkResult<T>> {
        val result = try {
            toResult(delegate.execute())
        } catch (t: Throwable) {
            NetworkResult.Exception(t)
        }
        return Response.success(result)
    }

    /**
     * Maps one HTTP answer to its NetworkResult. A 2xx answer without a body is Success(Unit) for
     * Unit calls and an Exception for any other type.
     */
    @Suppress("UNCHECKED_CAST")
    private fun toResult(response: Response<T>): NetworkResult<T> {
        if (!response.isSuccessful) {
            return NetworkResult.Error(response.code(), errorMessage(response))
        }
        val body = response.body()
        return when {
            body != null -> NetworkResult.Success(body)
            successType == Unit::class.java -> NetworkResult.Success(Unit as T)
            else -> NetworkResult.Exception(IllegalStateException("HTTP ${response.code()} answered without a body"))
        }
    }

    /**
     * The message of the error body read as ErrorResponse, or the HTTP status text when the body
     * is missing, not JSON, or has no message.
     */
    private fun errorMessage(response: Response<T>): String? {
        val parsed = try {
            response.errorBody()?.use { Gson().fromJson(it.charStream(), ErrorResponse::class.java) }
        } catch (e: Exception) {
            null
        }
        return parsed?.message ?: response.message()
    }

    override fun clone(): Call<NetworkResult<T>> = NetworkResultCall(delegate.clone(), successType)

    override fun isExecuted(): Boolean = delegate.isExecuted

    override fun cancel() = delegate.cancel()

    override fun isCanceled(): Boolean = delegate.isCanceled

    override fun request(): Request = delegate.request()

    override fun timeout(): Timeout = delegate.timeout()
}
