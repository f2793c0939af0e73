/*
 * Supplies TaskTrackerViewModel instances to Dagger. The two stored providers yield a
 * TrackScoreRepository and a DispatcherProvider, which get() passes through newInstance to the
 * view model's constructor. create() builds a factory around given providers, and newInstance lets
 * callers skip providers when they already hold the dependencies.
 */
package com.fensalio.happinesscalculator.ui.task_tracker;

import com.fensalio.happinesscalculator.domain.repository.TrackScoreRepository;
import com.fensalio.happinesscalculator.utils.DispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaskTrackerViewModel_Factory implements Factory<TaskTrackerViewModel> {
  private final Provider<TrackScoreRepository> trackScoreRepositoryProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public TaskTrackerViewModel_Factory(
      Provider<TrackScoreRepository> trackScoreRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.trackScoreRepositoryProvider = trackScoreRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * The repository provider is resolved before the dispatcher provider, and no result is cached,
   * so each call yields a new view model.
   */
  @Override
  public TaskTrackerViewModel get() {
    return newInstance(trackScoreRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static TaskTrackerViewModel_Factory create(
      Provider<TrackScoreRepository> trackScoreRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new TaskTrackerViewModel_Factory(trackScoreRepositoryProvider, dispatcherProvider);
  }

  public static TaskTrackerViewModel newInstance(TrackScoreRepository trackScoreRepository,
      DispatcherProvider dispatcherProvider) {
    return new TaskTrackerViewModel(trackScoreRepository, dispatcherProvider);
  }
}
