/*
 * Fills MainActivity's sharedProcessingViewModelFactory field: injectMembers pulls a value from
 * the held Provider on each call and passes it to the static setter, which assigns the field
 * directly.
 */
package com.fensalio.happinesscalculator;

import com.fensalio.happinesscalculator.ui.subscribe_plan_list_screen.SubscribeViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<SubscribeViewModelFactory> sharedProcessingViewModelFactoryProvider;

  public MainActivity_MembersInjector(
      Provider<SubscribeViewModelFactory> sharedProcessingViewModelFactoryProvider) {
    this.sharedProcessingViewModelFactoryProvider = sharedProcessingViewModelFactoryProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<SubscribeViewModelFactory> sharedProcessingViewModelFactoryProvider) {
    return new MainActivity_MembersInjector(sharedProcessingViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Calling get() at injection time, not at construction, lets the Provider's scope decide
    // whether the instance is new or shared.
    injectSharedProcessingViewModelFactory(instance, sharedProcessingViewModelFactoryProvider.get());
  }

  /**
   * Writes the field without reflection, so the field must not be private in MainActivity.
   */
  public static void injectSharedProcessingViewModelFactory(MainActivity instance,
      SubscribeViewModelFactory sharedProcessingViewModelFactory) {
    instance.sharedProcessingViewModelFactory = sharedProcessingViewModelFactory;
  }
}
