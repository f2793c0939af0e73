/*
 * Registers ProfileEditViewModel with Hilt through a pair of Dagger modules: KeyModule contributes
 * the qualified class name to the key set, and BindsModule binds the injected view model into the
 * ViewModel map under that same string.
 */
package com.fensalio.happinesscalculator.ui.profile_edit_screen;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ProfileEditViewModel_HiltModules {
  private ProfileEditViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // ProfileEditViewModel_HiltModules_KeyModule_ProvideFactory also reads this value, and it
      // wraps the call in a null check.
      return "com.fensalio.happinesscalculator.ui.profile_edit_screen.ProfileEditViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The StringKey must match KeyModule's string exactly, or the key set and map entry diverge.
     */
    @Binds
    @IntoMap
    @StringKey("com.fensalio.happinesscalculator.ui.profile_edit_screen.ProfileEditViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(ProfileEditViewModel vm);
  }
}
