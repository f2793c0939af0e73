/*
 * Declares the task calls as suspending methods returning NetworkResult. Adding and editing each
 * take their own request model and return Unit.
 */
package com.fensalio.happinesscalculator.domain.repository

import com.fensalio.happinesscalculator.data.models.new_responses.icons.IconsResponseItem
import com.fensalio.happinesscalculator.data.models.request.AddTaskRequest
import com.fensalio.happinesscalculator.data.models.request.EditTaskRequest
import com.fensalio.happinesscalculator.utils.networkResult.NetworkResult

interface TaskRepository {

    suspend fun addTask(addTaskRequest: AddTaskRequest): NetworkResult<Unit>
    suspend fun editTask(editTaskRequest: EditTaskRequest): NetworkResult<Unit>
    /**
     * Despite the singular name, this returns a list of IconsResponseItem.
     */
    suspend fun getIcon(): NetworkResult<List<IconsResponseItem>>
}
