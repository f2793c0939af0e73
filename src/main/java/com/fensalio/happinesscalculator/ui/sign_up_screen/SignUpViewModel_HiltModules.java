/*
 * Registers SignUpViewModel with Hilt's view-model lookup through two Dagger modules. BindsModule
 * puts the instance into a ViewModel map under its fully qualified class name, and KeyModule adds
 * that same name to the key set.
 */
package com.fensalio.happinesscalculator.ui.sign_up_screen;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SignUpViewModel_HiltModules {
  private SignUpViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * The abstract method needs no body; Dagger reads its signature to expose the SignUpViewModel
     * binding as a map value of type ViewModel.
     */
    @Binds
    @IntoMap
    @StringKey("com.fensalio.happinesscalculator.ui.sign_up_screen.SignUpViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(SignUpViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.fensalio.happinesscalculator.ui.sign_up_screen.SignUpViewModel";
    }
  }
}
