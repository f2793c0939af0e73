/*
 * Exposes KeyModule.provide as a Dagger Factory of String. create always returns one shared
 * factory instance. Both get and the static provide return the view model key after checking that
 * it is not null.
 */
package com.fensalio.happinesscalculator.ui.add_or_edit_task_screen;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddOrEditTaskViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AddOrEditTaskViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the @Provides method returns null, so a null key fails at
    // this point rather than later inside Hilt.
    return Preconditions.checkNotNullFromProvides(AddOrEditTaskViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder idiom creates INSTANCE when InstanceHolder is first loaded, on the first create
   * call. JVM class initialization makes that creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final AddOrEditTaskViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddOrEditTaskViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
