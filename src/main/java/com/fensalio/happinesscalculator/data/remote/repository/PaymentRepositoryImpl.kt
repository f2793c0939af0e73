/*
 * Routes plan listing, checkout and subscription state changes to PaymentService, returning each
 * NetworkResult unchanged. getPlans is the only call sent without a token; every other method puts
 * "Bearer " in front of the token from GetTokenUseCase. Nothing here links initialiseCheckout to
 * handleSuccess or handleFailure; the caller supplies the plan id to each.
 */
package com.fensalio.happinesscalculator.data.remote.repository

import com.fensalio.happinesscalculator.data.models.new_responses.payment.get_plans.GetPlansResponseItem
import com.fensalio.happinesscalculator.data.models.new_responses.payment.initialise_checkout.InitialiseCheckoutResponse
import com.fensalio.happinesscalculator.data.remote.PaymentService
import com.fensalio.happinesscalculator.domain.repository.PaymentRepository
import com.fensalio.happinesscalculator.domain.use_cases.GetTokenUseCase
import com.fensalio.happinesscalculator.utils.networkResult.NetworkResult

import javax.inject.Inject

class PaymentRepositoryImpl @Inject constructor(
    private val getTokenUseCase: GetTokenUseCase,
    private val paymentService: PaymentService
) : PaymentRepository {

    /**
     * Sent without an Authorization value, unlike the rest of this repository.
     */
    override suspend fun getPlans(): NetworkResult<List<GetPlansResponseItem>> {
        return paymentService.getPlans()
    }

    override suspend fun initialiseCheckout(planId: String): NetworkResult<InitialiseCheckoutResponse> {
        return paymentService.initialiseCheckout("Bearer ${getTokenUseCase.invoke()}", planId)
    }

    /**
     * Both ids are passed through as given, after the header, in the order plan id then payment
     * method id.
     */
    override suspend fun handleSuccess(
        planId: String,
        paymentMethodId: String
    ): NetworkResult<Unit> {
        return paymentService.handleSuccess(
            "Bearer ${getTokenUseCase.invoke()}",
            planId,
            paymentMethodId
        )
    }

    override suspend fun handleFailure(planId: String): NetworkResult<Unit> {
        return paymentService.handleFailure(
            "Bearer ${getTokenUseCase.invoke()}",
            planId
        )
    }

    override suspend fun cancelSubscription(): NetworkResult<Unit> {
        return paymentService.cancelSubscription("Bearer ${getTokenUseCase.invoke()}")
    }

    override suspend fun resumeSubscription(): NetworkResult<Unit> {
        return paymentService.resumeSubscription("Bearer ${getTokenUseCase.invoke()}")
    }
}
