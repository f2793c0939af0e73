/*
 * Adds and edits activities with authorized JSON bodies and loads the icon list. getIcons sends no
 * Authorization header.
 */
package com.fensalio.happinesscalculator.data.remote

import com.fensalio.happinesscalculator.data.models.new_responses.icons.IconsResponseItem
import com.fensalio.happinesscalculator.data.models.request.AddTaskRequest
import com.fensalio.happinesscalculator.data.models.request.EditTaskRequest
import com.fensalio.happinesscalculator.utils.networkResult.NetworkResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface TaskService {
    /**
     * Returns NetworkResult<Unit>, so the caller has to fetch again to see the new activity.
     */
    @POST("add-activity")
    suspend fun addTask(
        @Header("Authorization")token: String,
        @Body addTaskRequest: AddTaskRequest
    ):NetworkResult<Unit>

    @POST("edit-activity")
    suspend fun editTask(
        @Header("Authorization")token: String,
        @Body editTaskRequest: EditTaskRequest
    ):NetworkResult<Unit>

    @GET("get-icons")
    suspend fun getIcons():NetworkResult<List<IconsResponseItem>>
}
