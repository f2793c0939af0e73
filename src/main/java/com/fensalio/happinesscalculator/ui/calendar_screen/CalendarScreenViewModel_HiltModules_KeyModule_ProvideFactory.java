/*
 * Exposes KeyModule.provide to Dagger as a stateless Factory<String> that yields the calendar view
 * model's key.
 */
package com.fensalio.happinesscalculator.ui.calendar_screen;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CalendarScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CalendarScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Because the factory holds no state, every call returns the same shared instance.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null, which a string literal
    // cannot.
    return Preconditions.checkNotNullFromProvides(CalendarScreenViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is created lazily when create() first touches this holder, relying on the JVM's
   * thread-safe class initialization.
   */
  private static final class InstanceHolder {
    private static final CalendarScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CalendarScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
