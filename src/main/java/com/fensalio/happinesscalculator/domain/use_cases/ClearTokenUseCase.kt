/*
 * Injectable use case whose invoke forwards to TokenManager.clearToken and returns whatever that
 * call returns.
 */
package com.fensalio.happinesscalculator.domain.use_cases

import com.fensalio.happinesscalculator.data.persistance.TokenManager
import javax.inject.Inject

class ClearTokenUseCase @Inject constructor(
    private val tokenManager: TokenManager
) {
    operator fun invoke() = tokenManager.clearToken()
}
