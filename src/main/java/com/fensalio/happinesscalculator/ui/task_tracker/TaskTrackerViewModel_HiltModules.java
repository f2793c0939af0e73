/*
 * Ties TaskTrackerViewModel into Hilt's view-model lookup with two Dagger modules. BindsModule
 * places it in the ViewModel map under its fully qualified class name, and KeyModule places that
 * name in the key set.
 */
package com.fensalio.happinesscalculator.ui.task_tracker;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TaskTrackerViewModel_HiltModules {
  private TaskTrackerViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.fensalio.happinesscalculator.ui.task_tracker.TaskTrackerViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(TaskTrackerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.fensalio.happinesscalculator.ui.task_tracker.TaskTrackerViewModel";
    }
  }
}
