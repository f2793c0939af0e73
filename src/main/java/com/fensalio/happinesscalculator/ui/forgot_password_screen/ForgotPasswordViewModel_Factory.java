/*
 * Supplies ForgotPasswordViewModel instances to Dagger from an AuthRepository and a
 * DispatcherProvider. The factory stores a Provider for each argument, and get() pulls a value
 * from both on every call before delegating to newInstance, which runs the constructor. create()
 * builds the factory from the two providers; newInstance can also be called directly when the
 * dependencies are already resolved.
 */
package com.fensalio.happinesscalculator.ui.forgot_password_screen;

import com.fensalio.happinesscalculator.domain.repository.AuthRepository;
import com.fensalio.happinesscalculator.utils.DispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgotPasswordViewModel_Factory implements Factory<ForgotPasswordViewModel> {
  /**
   * Queried on each get() call rather than once at construction.
   */
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public ForgotPasswordViewModel_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ForgotPasswordViewModel get() {
    // Order matches the constructor, authentication repository first and dispatcher second.
    return newInstance(authRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static ForgotPasswordViewModel_Factory create(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new ForgotPasswordViewModel_Factory(authRepositoryProvider, dispatcherProvider);
  }

  /**
   * Direct construction path that needs no providers; keep its parameter list in step with the
   * constructor.
   */
  public static ForgotPasswordViewModel newInstance(AuthRepository authRepository,
      DispatcherProvider dispatcherProvider) {
    return new ForgotPasswordViewModel(authRepository, dispatcherProvider);
  }
}
