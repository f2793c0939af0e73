package com.fensalio.happinesscalculator.utils.networkResult

import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Lets service methods be declared as `suspend fun x(): NetworkResult<T>`: Retrofit decodes the
 * body as T and each call answers through NetworkResultCall. Register it with
 * `.addCallAdapterFactory(NetworkResultCallAdapterFactory.create())`.
 */
class NetworkResultCallAdapterFactory private constructor() : CallAdapter.Factory() {

    /**
     * Answers for Call<NetworkResult<T>> (what Retrofit asks for a suspend NetworkResult<T>
     * method) and returns null for every other type, so other adapters still apply.
     */
    override fun get(
        returnType: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) return null
        val callType = getParameterUpperBound(0, returnType)
        if (getRawType(callType) != NetworkResult::class.java) return null
        check(callType is ParameterizedType) { "NetworkResult must be declared with a type, e.g. NetworkResult<Unit>" }
        val successType = getParameterUpperBound(0, callType)
        return NetworkResultCallAdapter<Any>(successType)
    }

    /**
     * Adapts Call<T> to Call<NetworkResult<T>>; responseType is the T the converter decodes.
     */
    private class NetworkResultCallAdapter<T : Any>(
        private val successType: Type
    ) : CallAdapter<T, Call<NetworkResult<T>>> {

        override fun responseType(): Type = successType

        override fun adapt(call: Call<T>): Call<NetworkResult<T>> = NetworkResultCall(call, successType)
    }

    companion object {
        /**
         * The factory to pass to Retrofit.Builder.addCallAdapterFactory.
         */
        @JvmStatic
        fun create(): NetworkResultCallAdapterFactory = NetworkResultCallAdapterFactory()
    }
}
