/*
 * Sends task creation and edit requests to TaskService with a Bearer header from GetTokenUseCase,
 * and fetches the icon list without one. Each result is the service's NetworkResult, unchanged.
 */
package com.fensalio.happinesscalculator.data.remote.repository

import com.fensalio.happinesscalculator.data.models.new_responses.icons.IconsResponseItem
import com.fensalio.happinesscalculator.data.models.request.AddTaskRequest
import com.fensalio.happinesscalculator.data.models.request.EditTaskRequest
import com.fensalio.happinesscalculator.data.remote.TaskService
import com.fensalio.happinesscalculator.domain.repository.TaskRepository
import com.fensalio.happinesscalculator.domain.use_cases.GetTokenUseCase
import com.fensalio.happinesscalculator.utils.networkResult.NetworkResult

import javax.inject.Inject

class TaskRepositoryImpl @Inject constructor(
    private val getTokenUseCase: GetTokenUseCase,
    private val taskService: TaskService
) : TaskRepository {

    /**
     * The request object is forwarded whole; no validation happens here, so any checks belong to
     * the caller or the service.
     */
    override suspend fun addTask(addTaskRequest: AddTaskRequest): NetworkResult<Unit> {
        return taskService.addTask(
            "Bearer ${getTokenUseCase.invoke()}",
            addTaskRequest
        )
    }

    override suspend fun editTask(editTaskRequest: EditTaskRequest): NetworkResult<Unit> {
        return taskService.editTask(
            "Bearer ${getTokenUseCase.invoke()}",
            editTaskRequest
        )
    }

    /**
     * Unlike addTask and editTask, no token is read or sent here.
     */
    override suspend fun getIcon(): NetworkResult<List<IconsResponseItem>> {
        return taskService.getIcons()
    }
}
