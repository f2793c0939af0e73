/*
 * Fetches the whole notification list for the stored token. It passes a "Bearer "-prefixed token
 * from GetTokenUseCase to NotificationService and returns its NetworkResult unchanged.
 */
package com.fensalio.happinesscalculator.data.remote.repository

import com.fensalio.happinesscalculator.data.models.response.Notification
import com.fensalio.happinesscalculator.data.remote.NotificationService
import com.fensalio.happinesscalculator.domain.repository.NotificationRepository
import com.fensalio.happinesscalculator.domain.use_cases.GetTokenUseCase
import com.fensalio.happinesscalculator.utils.networkResult.NetworkResult

import javax.inject.Inject

class NotificationRepositoryImpl @Inject constructor(
    private val getTokenUseCase: GetTokenUseCase,
    private val notificationService: NotificationService
) : NotificationRepository {

    /**
     * No paging or filter parameters are sent, so the whole list comes back in one NetworkResult.
     */
    override suspend fun getAllNotification(): NetworkResult<List<Notification>> {
        return notificationService.getAllNotifications( "Bearer ${getTokenUseCase.invoke()}")
    }
}
