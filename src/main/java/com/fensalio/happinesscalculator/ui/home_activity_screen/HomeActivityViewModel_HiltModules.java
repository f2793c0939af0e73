/*
 * Registers HomeActivityViewModel with Hilt's view model lookup, adding it to the ViewModel map
 * and its key to the key set under one class-name string.
 */
package com.fensalio.happinesscalculator.ui.home_activity_screen;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HomeActivityViewModel_HiltModules {
  /**
   * Groups the two modules and is never instantiated.
   */
  private HomeActivityViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Maps the fully qualified class name to HomeActivityViewModel as a ViewModel; this key must
     * stay identical to the one in KeyModule.provide.
     */
    @Binds
    @IntoMap
    @StringKey("com.fensalio.happinesscalculator.ui.home_activity_screen.HomeActivityViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(HomeActivityViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds that same class-name string to the set marked HiltViewModelMap.KeySet.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.fensalio.happinesscalculator.ui.home_activity_screen.HomeActivityViewModel";
    }
  }
}
