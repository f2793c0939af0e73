/*
 * Registers ForgotPasswordViewModel with Hilt's view model lookup through a map binding and a
 * key-set contribution that use the same class-name string.
 */
package com.fensalio.happinesscalculator.ui.forgot_password_screen;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ForgotPasswordViewModel_HiltModules {
  /**
   * Only a container for the two modules; the private constructor blocks instantiation.
   */
  private ForgotPasswordViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the view model into the ViewModel map under its fully qualified class name, which must
     * equal the string KeyModule.provide returns.
     */
    @Binds
    @IntoMap
    @StringKey("com.fensalio.happinesscalculator.ui.forgot_password_screen.ForgotPasswordViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(ForgotPasswordViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Contributes the identical class-name string to the key set annotated
     * HiltViewModelMap.KeySet.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.fensalio.happinesscalculator.ui.forgot_password_screen.ForgotPasswordViewModel";
    }
  }
}
