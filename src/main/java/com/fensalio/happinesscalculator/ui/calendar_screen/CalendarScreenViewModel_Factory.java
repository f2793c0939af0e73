/*
 * Supplies CalendarScreenViewModel instances to Dagger by pairing a HomeRepository with a
 * DispatcherProvider. The factory keeps one Provider per constructor argument, and get() asks both
 * providers for a value on each call before handing them to newInstance. create() is the static
 * entry point that wraps the providers, while newInstance builds the view model from dependencies
 * the caller already holds.
 */
package com.fensalio.happinesscalculator.ui.calendar_screen;

import com.fensalio.happinesscalculator.domain.repository.HomeRepository;
import com.fensalio.happinesscalculator.utils.DispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CalendarScreenViewModel_Factory implements Factory<CalendarScreenViewModel> {
  /**
   * Resolved on every get() call, not at construction, so whatever scoping the bound provider
   * applies decides whether instances are shared.
   */
  private final Provider<HomeRepository> homeRepositoryProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public CalendarScreenViewModel_Factory(Provider<HomeRepository> homeRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.homeRepositoryProvider = homeRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public CalendarScreenViewModel get() {
    // Arguments follow the constructor's order, repository first and dispatcher second; reordering
    // the constructor parameters means updating this call and newInstance together.
    return newInstance(homeRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static CalendarScreenViewModel_Factory create(
      Provider<HomeRepository> homeRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new CalendarScreenViewModel_Factory(homeRepositoryProvider, dispatcherProvider);
  }

  /**
   * Skips the providers entirely, so it can be used where both dependencies are already in hand.
   */
  public static CalendarScreenViewModel newInstance(HomeRepository homeRepository,
      DispatcherProvider dispatcherProvider) {
    return new CalendarScreenViewModel(homeRepository, dispatcherProvider);
  }
}
