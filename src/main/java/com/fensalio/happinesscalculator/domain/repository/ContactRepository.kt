/*
 * Declares two suspending contact calls, each wrapped in NetworkResult: sending a message built
 * from a name and text, and fetching contact details.
 */
package com.fensalio.happinesscalculator.domain.repository

import com.fensalio.happinesscalculator.data.models.response.ContactDetailsResponse
import com.fensalio.happinesscalculator.utils.networkResult.NetworkResult

interface ContactRepository {
    suspend fun sendMessage(
        name: String,message: String
    ): NetworkResult<Unit>

    suspend fun contactUsDetails(): NetworkResult<ContactDetailsResponse>
}
