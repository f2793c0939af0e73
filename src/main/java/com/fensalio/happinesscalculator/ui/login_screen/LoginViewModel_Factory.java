/*
 * Supplies LoginViewModel objects to Dagger. Each get() call reads the authentication repository
 * provider and the dispatcher provider, then hands both values to newInstance, which always
 * constructs a new view model. The factory keeps no state besides the two providers, which are set
 * once by the constructor or by create().
 */
package com.fensalio.happinesscalculator.ui.login_screen;

import com.fensalio.happinesscalculator.domain.repository.AuthRepository;
import com.fensalio.happinesscalculator.utils.DispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public LoginViewModel_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public LoginViewModel get() {
    // The repository comes first and the dispatcher second, matching the order of the
    // constructor's parameters.
    return newInstance(authRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static LoginViewModel_Factory create(Provider<AuthRepository> authRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new LoginViewModel_Factory(authRepositoryProvider, dispatcherProvider);
  }

  public static LoginViewModel newInstance(AuthRepository authRepository,
      DispatcherProvider dispatcher) {
    return new LoginViewModel(authRepository, dispatcher);
  }
}
