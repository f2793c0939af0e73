/*
 * Injectable use case whose invoke passes the given token to TokenManager.saveAccessToken and
 * returns that call's result.
 */
package com.fensalio.happinesscalculator.domain.use_cases

import com.fensalio.happinesscalculator.data.persistance.TokenManager
import javax.inject.Inject

class SaveTokenUseCase @Inject constructor(
    private val tokenManager: TokenManager
) {
    operator fun invoke(token: String) =
        tokenManager.saveAccessToken(token)
}
