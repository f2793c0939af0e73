/*
 * Obtains a ReadSkipSplashBoolUseCase by passing a TokenManager to CoreModule. The factory's one
 * field is a Provider of TokenManager. get() resolves it on demand and routes the result through
 * the static provide method, where a null return from the module is turned into an exception.
 */
package com.fensalio.happinesscalculator.di;

import com.fensalio.happinesscalculator.data.persistance.TokenManager;
import com.fensalio.happinesscalculator.domain.use_cases.ReadSkipSplashBoolUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreModule_ProvideReadSkipSplashBoolUseCaseFactory implements Factory<ReadSkipSplashBoolUseCase> {
  /**
   * Stored unresolved, so the TokenManager is only requested once a use case is actually needed.
   */
  private final Provider<TokenManager> tokenManagerProvider;

  public CoreModule_ProvideReadSkipSplashBoolUseCaseFactory(
      Provider<TokenManager> tokenManagerProvider) {
    this.tokenManagerProvider = tokenManagerProvider;
  }

  @Override
  public ReadSkipSplashBoolUseCase get() {
    // Every call repeats the Provider lookup and the module call; nothing is cached here.
    return provideReadSkipSplashBoolUseCase(tokenManagerProvider.get());
  }

  public static CoreModule_ProvideReadSkipSplashBoolUseCaseFactory create(
      Provider<TokenManager> tokenManagerProvider) {
    return new CoreModule_ProvideReadSkipSplashBoolUseCaseFactory(tokenManagerProvider);
  }

  public static ReadSkipSplashBoolUseCase provideReadSkipSplashBoolUseCase(
      TokenManager tokenManager) {
    // Direct route for callers holding a TokenManager; shares the same null rejection as get().
    return Preconditions.checkNotNullFromProvides(CoreModule.INSTANCE.provideReadSkipSplashBoolUseCase(tokenManager));
  }
}
