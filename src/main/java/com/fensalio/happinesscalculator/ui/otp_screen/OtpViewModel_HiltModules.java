/*
 * Makes OtpViewModel available through Hilt: KeyModule adds its qualified class name to the key
 * set, and BindsModule places the injected OtpViewModel into the ViewModel map under the identical
 * string.
 */
package com.fensalio.happinesscalculator.ui.otp_screen;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class OtpViewModel_HiltModules {
  private OtpViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.fensalio.happinesscalculator.ui.otp_screen.OtpViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The StringKey stays identical to KeyModule's returned string, so both registrations name the
     * same view model.
     */
    @Binds
    @IntoMap
    @StringKey("com.fensalio.happinesscalculator.ui.otp_screen.OtpViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(OtpViewModel vm);
  }
}
