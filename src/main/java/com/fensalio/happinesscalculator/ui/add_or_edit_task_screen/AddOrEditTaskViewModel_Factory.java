/*
 * Builds AddOrEditTaskViewModel instances for Dagger from two providers, one for a TaskRepository
 * and one for a DispatcherProvider. create and the constructor only store both providers. get
 * resolves each provider on every call and passes the results to newInstance, which calls the view
 * model constructor.
 */
package com.fensalio.happinesscalculator.ui.add_or_edit_task_screen;

import com.fensalio.happinesscalculator.domain.repository.TaskRepository;
import com.fensalio.happinesscalculator.utils.DispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddOrEditTaskViewModel_Factory implements Factory<AddOrEditTaskViewModel> {
  private final Provider<TaskRepository> taskRepositoryProvider;

  /**
   * Despite its name, this field is a Provider of DispatcherProvider, not a DispatcherProvider
   * itself. get has to call get on it to obtain the object the view model receives.
   */
  private final Provider<DispatcherProvider> dispatcherProvider;

  public AddOrEditTaskViewModel_Factory(Provider<TaskRepository> taskRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.taskRepositoryProvider = taskRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public AddOrEditTaskViewModel get() {
    // The arguments follow the newInstance signature, repository first and dispatcher second. Both
    // providers are asked afresh on every call.
    return newInstance(taskRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static AddOrEditTaskViewModel_Factory create(Provider<TaskRepository> taskRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new AddOrEditTaskViewModel_Factory(taskRepositoryProvider, dispatcherProvider);
  }

  public static AddOrEditTaskViewModel newInstance(TaskRepository taskRepository,
      DispatcherProvider dispatcherProvider) {
    return new AddOrEditTaskViewModel(taskRepository, dispatcherProvider);
  }
}
