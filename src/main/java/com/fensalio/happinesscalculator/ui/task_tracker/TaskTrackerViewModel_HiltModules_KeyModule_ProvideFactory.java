/*
 * Supplies the TaskTrackerViewModel key string to Dagger. get() and provide() both defer to
 * KeyModule.provide() and pass its result through a non-null check.
 */
package com.fensalio.happinesscalculator.ui.task_tracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TaskTrackerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TaskTrackerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(TaskTrackerViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder idiom: the shared instance is created when InstanceHolder is first touched, so create()
   * returns one stateless object to all callers.
   */
  private static final class InstanceHolder {
    private static final TaskTrackerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TaskTrackerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
