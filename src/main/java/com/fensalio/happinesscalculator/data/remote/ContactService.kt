/*
 * Fetches the contact details and sends a contact message. Both calls take the raw Authorization
 * header value and return NetworkResult.
 */
package com.fensalio.happinesscalculator.data.remote

import com.fensalio.happinesscalculator.data.models.response.ContactDetailsResponse
import com.fensalio.happinesscalculator.utils.networkResult.NetworkResult
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface ContactService {

    @GET("contact-details")
    suspend fun getDetails(
        @Header("Authorization")token: String
    )
    : NetworkResult<ContactDetailsResponse>

    /**
     * The name and message go in the URL query string on a POST with no body, so Retrofit
     * URL-encodes them.
     */
    @POST("contact-us")
    suspend fun sendMessage(
        @Header("Authorization")token: String,
        @Query("name")name: String,
        @Query("message")message: String
    ): NetworkResult<Unit>
}
