/*
 * Registers CalendarScreenViewModel with Hilt's view model lookup through two Dagger modules that
 * share one class-name key.
 */
package com.fensalio.happinesscalculator.ui.calendar_screen;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CalendarScreenViewModel_HiltModules {
  /**
   * The outer class only groups the modules and cannot be instantiated.
   */
  private CalendarScreenViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts the view model into the ViewModel map under its fully qualified class name; this string
     * must stay identical to the one KeyModule.provide returns.
     */
    @Binds
    @IntoMap
    @StringKey("com.fensalio.happinesscalculator.ui.calendar_screen.CalendarScreenViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(CalendarScreenViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Contributes the same class-name string to the key set marked by HiltViewModelMap.KeySet.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.fensalio.happinesscalculator.ui.calendar_screen.CalendarScreenViewModel";
    }
  }
}
