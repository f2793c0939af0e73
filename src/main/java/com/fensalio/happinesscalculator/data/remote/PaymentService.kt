/*
 * Declares the subscription payment endpoints. getPlans is the only call without an Authorization
 * header. initialiseCheckout, handleSuccess and handleFailure all send the plan as a plan_id query
 * parameter, and handleSuccess also sends payment_method_id. cancelSubscription and
 * resumeSubscription carry only the token. Every parameter goes in the query string, never in a
 * body.
 */
package com.fensalio.happinesscalculator.data.remote

import com.fensalio.happinesscalculator.data.models.new_responses.payment.get_plans.GetPlansResponseItem
import com.fensalio.happinesscalculator.data.models.new_responses.payment.initialise_checkout.InitialiseCheckoutResponse
import com.fensalio.happinesscalculator.utils.networkResult.NetworkResult
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface PaymentService {

    @GET("get-plans")
    suspend fun getPlans():NetworkResult<List<GetPlansResponseItem>>


    @POST("initialize-checkout")
    suspend fun initialiseCheckout(
        @Header("Authorization")token:String,
        @Query("plan_id")plan_id:String
    ):NetworkResult<InitialiseCheckoutResponse>

    /**
     * Both IDs are plain strings placed in the query, so they are URL-encoded and sent as given.
     */
    @POST("handle-success")
    suspend fun handleSuccess(
        @Header("Authorization")token:String,
        @Query("plan_id")plan_id:String,
        @Query("payment_method_id")payment_method_id:String
    ):NetworkResult<Unit>

    @POST("handle-failed")
    suspend fun handleFailure(
        @Header("Authorization")token:String,
        @Query("plan_id")plan_id:String
    ):NetworkResult<Unit>

    @POST("cancel-subscription")
    suspend fun cancelSubscription(
        @Header("Authorization")token:String
    ):NetworkResult<Unit>
    @POST("resume-subscription")
    suspend fun resumeSubscription(
        @Header("Authorization")token:String
    ):NetworkResult<Unit>
}
