/*
 * Supplies the String from OtpViewModel_HiltModules.KeyModule.provide() through Dagger's Factory
 * interface.
 */
package com.fensalio.happinesscalculator.ui.otp_screen;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OtpViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Each call returns one shared instance, created when InstanceHolder is first loaded.
   */
  public static OtpViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from the module throws NullPointerException here rather than reaching callers.
    return Preconditions.checkNotNullFromProvides(OtpViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final OtpViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OtpViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
