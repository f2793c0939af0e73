/*
 * Declares one suspending read that returns Notification items as a list wrapped in NetworkResult.
 */
package com.fensalio.happinesscalculator.domain.repository

import com.fensalio.happinesscalculator.data.models.response.Notification
import com.fensalio.happinesscalculator.utils.networkResult.NetworkResult

interface NotificationRepository {

    suspend fun getAllNotification(): NetworkResult<List<Notification>>

}
