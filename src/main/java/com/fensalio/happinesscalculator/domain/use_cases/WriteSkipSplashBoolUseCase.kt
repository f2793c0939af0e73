/*
 * Injectable use case whose invoke passes the given flag to TokenManager.writeShouldSkipSplash and
 * returns that call's result.
 */
package com.fensalio.happinesscalculator.domain.use_cases

import com.fensalio.happinesscalculator.data.persistance.TokenManager
import javax.inject.Inject

class WriteSkipSplashBoolUseCase @Inject constructor(
    private val tokenManager: TokenManager
) {
    operator fun invoke(shouldSkip: Boolean) =
        tokenManager.writeShouldSkipSplash(shouldSkip)
}
