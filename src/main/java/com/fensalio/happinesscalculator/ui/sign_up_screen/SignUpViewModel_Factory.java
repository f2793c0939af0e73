/*
 * Builds SignUpViewModel instances for Dagger. get() pulls an AuthRepository and a
 * DispatcherProvider from the two stored providers and hands them to newInstance, which calls the
 * view model constructor. create() wires the providers in, and newInstance also serves callers
 * that already hold both dependencies.
 */
package com.fensalio.happinesscalculator.ui.sign_up_screen;

import com.fensalio.happinesscalculator.domain.repository.AuthRepository;
import com.fensalio.happinesscalculator.utils.DispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignUpViewModel_Factory implements Factory<SignUpViewModel> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public SignUpViewModel_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Nothing is cached: each call queries both providers again, so any sharing of dependencies
   * between view models comes from how those providers are scoped.
   */
  @Override
  public SignUpViewModel get() {
    return newInstance(authRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static SignUpViewModel_Factory create(Provider<AuthRepository> authRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new SignUpViewModel_Factory(authRepositoryProvider, dispatcherProvider);
  }

  public static SignUpViewModel newInstance(AuthRepository authRepository,
      DispatcherProvider dispatcherProvider) {
    return new SignUpViewModel(authRepository, dispatcherProvider);
  }
}
