/*
 * Registers HomeViewModel with Hilt's view model lookup via a map binding and a key-set entry that
 * share one class-name string.
 */
package com.fensalio.happinesscalculator.ui.home_screen;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HomeViewModel_HiltModules {
  /**
   * Only holds the modules; the private constructor prevents instantiation.
   */
  private HomeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds HomeViewModel into the ViewModel map under its fully qualified class name, which must
     * match KeyModule.provide.
     */
    @Binds
    @IntoMap
    @StringKey("com.fensalio.happinesscalculator.ui.home_screen.HomeViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(HomeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Contributes the same class-name string to the view model key set.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.fensalio.happinesscalculator.ui.home_screen.HomeViewModel";
    }
  }
}
