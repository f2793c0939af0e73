/*
 * Supplies HomeActivityViewModel instances to Dagger from a HomeRepository and a
 * DispatcherProvider. One Provider per argument is kept, and get() reads both on every call and
 * passes the results to newInstance, which calls the constructor. create() wraps the providers
 * into a factory, and newInstance lets code that already holds the dependencies build the view
 * model itself.
 */
package com.fensalio.happinesscalculator.ui.home_activity_screen;

import com.fensalio.happinesscalculator.domain.repository.HomeRepository;
import com.fensalio.happinesscalculator.utils.DispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeActivityViewModel_Factory implements Factory<HomeActivityViewModel> {
  /**
   * Resolved at each get(), so whether the repository is shared is up to its binding's scope.
   */
  private final Provider<HomeRepository> homeRepositoryProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public HomeActivityViewModel_Factory(Provider<HomeRepository> homeRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.homeRepositoryProvider = homeRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public HomeActivityViewModel get() {
    // Repository comes before dispatcher, as in the constructor.
    return newInstance(homeRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static HomeActivityViewModel_Factory create(
      Provider<HomeRepository> homeRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new HomeActivityViewModel_Factory(homeRepositoryProvider, dispatcherProvider);
  }

  /**
   * Provider-free construction; a constructor signature change must be mirrored here and in get().
   */
  public static HomeActivityViewModel newInstance(HomeRepository homeRepository,
      DispatcherProvider dispatcherProvider) {
    return new HomeActivityViewModel(homeRepository, dispatcherProvider);
  }
}
