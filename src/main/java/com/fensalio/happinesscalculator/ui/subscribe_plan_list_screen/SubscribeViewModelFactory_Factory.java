/*
 * Builds SubscribeViewModelFactory objects for Dagger. get() obtains a SubScreenViewModel from the
 * stored provider and passes it to newInstance, which hands it to the SubscribeViewModelFactory
 * constructor.
 */
package com.fensalio.happinesscalculator.ui.subscribe_plan_list_screen;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscribeViewModelFactory_Factory implements Factory<SubscribeViewModelFactory> {
  private final Provider<SubScreenViewModel> sharedViewModelProvider;

  public SubscribeViewModelFactory_Factory(
      Provider<SubScreenViewModel> sharedViewModelProvider) {
    this.sharedViewModelProvider = sharedViewModelProvider;
  }

  /**
   * Each call asks the provider again; whether callers share one SubScreenViewModel depends on
   * that provider's scope.
   */
  @Override
  public SubscribeViewModelFactory get() {
    return newInstance(sharedViewModelProvider.get());
  }

  public static SubscribeViewModelFactory_Factory create(
      Provider<SubScreenViewModel> sharedViewModelProvider) {
    return new SubscribeViewModelFactory_Factory(sharedViewModelProvider);
  }

  public static SubscribeViewModelFactory newInstance(SubScreenViewModel sharedViewModel) {
    return new SubscribeViewModelFactory(sharedViewModel);
  }
}
