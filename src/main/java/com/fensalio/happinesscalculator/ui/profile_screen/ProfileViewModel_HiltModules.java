/*
 * Registers ProfileViewModel with Hilt using two Dagger modules: KeyModule puts the qualified
 * class name into the view-model key set, and BindsModule binds the injected ProfileViewModel into
 * the ViewModel map under the same string.
 */
package com.fensalio.happinesscalculator.ui.profile_screen;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ProfileViewModel_HiltModules {
  private ProfileViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.fensalio.happinesscalculator.ui.profile_screen.ProfileViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The StringKey has to match KeyModule.provide's string exactly, so that the key and the map
     * entry line up.
     */
    @Binds
    @IntoMap
    @StringKey("com.fensalio.happinesscalculator.ui.profile_screen.ProfileViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(ProfileViewModel vm);
  }
}
