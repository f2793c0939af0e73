/*
 * Registers ContactUsViewModel with Hilt's view model lookup using a map binding and a matching
 * key-set entry.
 */
package com.fensalio.happinesscalculator.ui.contact_us_screen;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ContactUsViewModel_HiltModules {
  /**
   * Holds the two modules only and cannot be instantiated.
   */
  private ContactUsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Maps the class-name string to ContactUsViewModel as a ViewModel; the key must match
     * KeyModule.provide exactly.
     */
    @Binds
    @IntoMap
    @StringKey("com.fensalio.happinesscalculator.ui.contact_us_screen.ContactUsViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(ContactUsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds that same class-name string to the view model key set.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.fensalio.happinesscalculator.ui.contact_us_screen.ContactUsViewModel";
    }
  }
}
