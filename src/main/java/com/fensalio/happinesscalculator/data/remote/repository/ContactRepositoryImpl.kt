/*
 * Sends contact-form messages and fetches contact details. Each call puts "Bearer " in front of
 * the token from GetTokenUseCase to form the header and returns ContactService's NetworkResult
 * unchanged.
 */
package com.fensalio.happinesscalculator.data.remote.repository

import com.fensalio.happinesscalculator.data.models.response.ContactDetailsResponse
import com.fensalio.happinesscalculator.data.remote.ContactService
import com.fensalio.happinesscalculator.domain.repository.ContactRepository
import com.fensalio.happinesscalculator.domain.use_cases.GetTokenUseCase
import com.fensalio.happinesscalculator.utils.networkResult.NetworkResult

import javax.inject.Inject

class ContactRepositoryImpl @Inject constructor(
    private val contactService: ContactService,
    private val getTokenUseCase: GetTokenUseCase
) : ContactRepository {

    /**
     * Name and message go to the service as separate arguments after the header, with no trimming
     * or empty check here.
     */
    override suspend fun sendMessage(name: String, message: String): NetworkResult<Unit> {
       return contactService.sendMessage(
            "Bearer ${getTokenUseCase.invoke()}",
            name, message
        )
    }

    override suspend fun contactUsDetails(): NetworkResult<ContactDetailsResponse> {
        return contactService.getDetails("Bearer ${getTokenUseCase.invoke()}")
    }
}
