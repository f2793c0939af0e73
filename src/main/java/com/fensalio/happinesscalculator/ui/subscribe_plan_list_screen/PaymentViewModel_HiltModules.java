/*
 * Registers PaymentViewModel for Hilt's view-model injection. BindsModule maps the fully qualified
 * class name to the instance as a ViewModel, and KeyModule adds the same name to the set of known
 * keys.
 */
package com.fensalio.happinesscalculator.ui.subscribe_plan_list_screen;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PaymentViewModel_HiltModules {
  private PaymentViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * The abstract method has no body; Dagger uses its signature to expose the PaymentViewModel
     * binding as a ViewModel map value.
     */
    @Binds
    @IntoMap
    @StringKey("com.fensalio.happinesscalculator.ui.subscribe_plan_list_screen.PaymentViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(PaymentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.fensalio.happinesscalculator.ui.subscribe_plan_list_screen.PaymentViewModel";
    }
  }
}
