/*
 * Supplies HomeViewModel instances to Dagger from three dependencies: a HomeRepository, a
 * GetProfilePictureUseCase and a DispatcherProvider. Each is held behind its own Provider, and
 * get() asks all three for a value on every call before passing them to newInstance, which invokes
 * the constructor. create() assembles the factory from the three providers, and newInstance also
 * builds the view model directly from dependencies the caller already has.
 */
package com.fensalio.happinesscalculator.ui.home_screen;

import com.fensalio.happinesscalculator.domain.repository.HomeRepository;
import com.fensalio.happinesscalculator.domain.use_cases.GetProfilePictureUseCase;
import com.fensalio.happinesscalculator.utils.DispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<HomeRepository> homeRepositoryProvider;

  /**
   * Like the other providers, queried freshly on each get() rather than cached here.
   */
  private final Provider<GetProfilePictureUseCase> getProfilePictureUseCaseProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public HomeViewModel_Factory(Provider<HomeRepository> homeRepositoryProvider,
      Provider<GetProfilePictureUseCase> getProfilePictureUseCaseProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.homeRepositoryProvider = homeRepositoryProvider;
    this.getProfilePictureUseCaseProvider = getProfilePictureUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public HomeViewModel get() {
    // Arguments go in constructor order: repository, profile-picture use case, then dispatcher;
    // swapping two would fail to compile only if their types differ, which they do here.
    return newInstance(homeRepositoryProvider.get(), getProfilePictureUseCaseProvider.get(), dispatcherProvider.get());
  }

  public static HomeViewModel_Factory create(Provider<HomeRepository> homeRepositoryProvider,
      Provider<GetProfilePictureUseCase> getProfilePictureUseCaseProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new HomeViewModel_Factory(homeRepositoryProvider, getProfilePictureUseCaseProvider, dispatcherProvider);
  }

  /**
   * Direct path without providers; its three parameters must stay in the same order as the
   * constructor's.
   */
  public static HomeViewModel newInstance(HomeRepository homeRepository,
      GetProfilePictureUseCase getProfilePictureUseCase, DispatcherProvider dispatcherProvider) {
    return new HomeViewModel(homeRepository, getProfilePictureUseCase, dispatcherProvider);
  }
}
