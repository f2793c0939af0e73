/*
 * Builds TaskRepositoryImpl objects on request from a token use case provider and a task service
 * provider, which are held unresolved until get() runs. create is a static alternative to the
 * constructor, and get() passes the resolved values through newInstance, which calls the
 * repository constructor.
 */
package com.fensalio.happinesscalculator.data.remote.repository;

import com.fensalio.happinesscalculator.data.remote.TaskService;
import com.fensalio.happinesscalculator.domain.use_cases.GetTokenUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaskRepositoryImpl_Factory implements Factory<TaskRepositoryImpl> {
  private final Provider<GetTokenUseCase> getTokenUseCaseProvider;

  private final Provider<TaskService> taskServiceProvider;

  public TaskRepositoryImpl_Factory(Provider<GetTokenUseCase> getTokenUseCaseProvider,
      Provider<TaskService> taskServiceProvider) {
    this.getTokenUseCaseProvider = getTokenUseCaseProvider;
    this.taskServiceProvider = taskServiceProvider;
  }

  @Override
  public TaskRepositoryImpl get() {
    // The token use case is resolved first and the task service second, and each call returns a
    // distinct repository.
    return newInstance(getTokenUseCaseProvider.get(), taskServiceProvider.get());
  }

  public static TaskRepositoryImpl_Factory create(
      Provider<GetTokenUseCase> getTokenUseCaseProvider,
      Provider<TaskService> taskServiceProvider) {
    return new TaskRepositoryImpl_Factory(getTokenUseCaseProvider, taskServiceProvider);
  }

  public static TaskRepositoryImpl newInstance(GetTokenUseCase getTokenUseCase,
      TaskService taskService) {
    return new TaskRepositoryImpl(getTokenUseCase, taskService);
  }
}
