/*
 * Declares the plan and subscription calls as suspending methods returning NetworkResult. Only
 * getPlans and initialiseCheckout return data; the rest report just success or failure.
 */
package com.fensalio.happinesscalculator.domain.repository

import com.fensalio.happinesscalculator.data.models.new_responses.payment.get_plans.GetPlansResponseItem
import com.fensalio.happinesscalculator.data.models.new_responses.payment.initialise_checkout.InitialiseCheckoutResponse
import com.fensalio.happinesscalculator.utils.networkResult.NetworkResult

interface PaymentRepository {

    suspend fun getPlans(): NetworkResult<List<GetPlansResponseItem>>
    suspend fun initialiseCheckout(planId: String): NetworkResult<InitialiseCheckoutResponse>
    /**
     * Both outcome calls take the plan id as a string; only the success path also carries a
     * payment method id.
     */
    suspend fun handleSuccess(planId: String, paymentMethodId: String): NetworkResult<Unit>
    suspend fun handleFailure(planId: String): NetworkResult<Unit>

    /**
     * Neither subscription call takes an id, so the subscription is not named by the caller.
     */
    suspend fun cancelSubscription(): NetworkResult<Unit>
    suspend fun resumeSubscription(): NetworkResult<Unit>

}
