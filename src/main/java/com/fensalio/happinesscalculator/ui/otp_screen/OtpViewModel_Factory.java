/*
 * Produces OtpViewModel objects for Dagger from an authentication repository provider and a
 * dispatcher provider. get() reads both providers each time and forwards the values through
 * newInstance, so every call returns a newly constructed view model. The two providers, fixed at
 * construction, are the only state.
 */
package com.fensalio.happinesscalculator.ui.otp_screen;

import com.fensalio.happinesscalculator.domain.repository.AuthRepository;
import com.fensalio.happinesscalculator.utils.DispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OtpViewModel_Factory implements Factory<OtpViewModel> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public OtpViewModel_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public OtpViewModel get() {
    return newInstance(authRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static OtpViewModel_Factory create(Provider<AuthRepository> authRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new OtpViewModel_Factory(authRepositoryProvider, dispatcherProvider);
  }

  public static OtpViewModel newInstance(AuthRepository authRepository,
      DispatcherProvider dispatcher) {
    // Arguments follow the same order as the constructor: repository, then dispatcher.
    return new OtpViewModel(authRepository, dispatcher);
  }
}
