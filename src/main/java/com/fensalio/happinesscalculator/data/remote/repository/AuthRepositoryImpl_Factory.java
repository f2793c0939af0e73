/*
 * Builds AuthRepositoryImpl objects for dependency injection from four javax.inject providers, and
 * looks them up only when an object is requested. The constructor and the static create method
 * just store the providers, so nothing is resolved until get() runs. get() then pulls one value
 * from each provider, in the order auth service, save-token, get-token and skip-splash writer, and
 * hands them to newInstance, which calls the repository constructor. Code that already holds the
 * four dependencies can call newInstance directly.
 */
package com.fensalio.happinesscalculator.data.remote.repository;

import com.fensalio.happinesscalculator.data.remote.AuthService;
import com.fensalio.happinesscalculator.domain.use_cases.GetTokenUseCase;
import com.fensalio.happinesscalculator.domain.use_cases.SaveTokenUseCase;
import com.fensalio.happinesscalculator.domain.use_cases.WriteSkipSplashBoolUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthRepositoryImpl_Factory implements Factory<AuthRepositoryImpl> {
  private final Provider<AuthService> authServiceProvider;

  private final Provider<SaveTokenUseCase> saveTokenUseCaseProvider;

  private final Provider<GetTokenUseCase> getTokenUseCaseProvider;

  private final Provider<WriteSkipSplashBoolUseCase> writeSkipSplashBoolUseCaseProvider;

  public AuthRepositoryImpl_Factory(Provider<AuthService> authServiceProvider,
      Provider<SaveTokenUseCase> saveTokenUseCaseProvider,
      Provider<GetTokenUseCase> getTokenUseCaseProvider,
      Provider<WriteSkipSplashBoolUseCase> writeSkipSplashBoolUseCaseProvider) {
    this.authServiceProvider = authServiceProvider;
    this.saveTokenUseCaseProvider = saveTokenUseCaseProvider;
    this.getTokenUseCaseProvider = getTokenUseCaseProvider;
    this.writeSkipSplashBoolUseCaseProvider = writeSkipSplashBoolUseCaseProvider;
  }

  @Override
  public AuthRepositoryImpl get() {
    // Each call constructs a new AuthRepositoryImpl, and whether the four dependencies are shared
    // between calls depends on what the providers return.
    return newInstance(authServiceProvider.get(), saveTokenUseCaseProvider.get(), getTokenUseCaseProvider.get(), writeSkipSplashBoolUseCaseProvider.get());
  }

  public static AuthRepositoryImpl_Factory create(Provider<AuthService> authServiceProvider,
      Provider<SaveTokenUseCase> saveTokenUseCaseProvider,
      Provider<GetTokenUseCase> getTokenUseCaseProvider,
      Provider<WriteSkipSplashBoolUseCase> writeSkipSplashBoolUseCaseProvider) {
    return new AuthRepositoryImpl_Factory(authServiceProvider, saveTokenUseCaseProvider, getTokenUseCaseProvider, writeSkipSplashBoolUseCaseProvider);
  }

  /**
   * The argument order mirrors the AuthRepositoryImpl constructor.
   */
  public static AuthRepositoryImpl newInstance(AuthService authService,
      SaveTokenUseCase saveTokenUseCase, GetTokenUseCase getTokenUseCase,
      WriteSkipSplashBoolUseCase writeSkipSplashBoolUseCase) {
    return new AuthRepositoryImpl(authService, saveTokenUseCase, getTokenUseCase, writeSkipSplashBoolUseCase);
  }
}
