/*
 * Injectable use case whose invoke forwards to TokenManager.getProfilePictureUrl and returns
 * whatever that call returns.
 */
package com.fensalio.happinesscalculator.domain.use_cases

import com.fensalio.happinesscalculator.data.persistance.TokenManager
import javax.inject.Inject

class GetProfilePictureUseCase @Inject constructor(
    private val tokenManager: TokenManager
) {
    operator fun invoke() = tokenManager.getProfilePictureUrl()
}
