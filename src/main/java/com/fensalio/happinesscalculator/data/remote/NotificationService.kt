/*
 * Fetches the signed-in user's notification list from the notifications endpoint with the given
 * Authorization header.
 */
package com.fensalio.happinesscalculator.data.remote

import com.fensalio.happinesscalculator.data.models.response.Notification
import com.fensalio.happinesscalculator.utils.networkResult.NetworkResult
import retrofit2.http.GET
import retrofit2.http.Header

interface NotificationService {

    @GET("notifications")
    suspend fun getAllNotifications(
        @Header ("Authorization") token: String
    ) :NetworkResult<List<Notification>>
}
