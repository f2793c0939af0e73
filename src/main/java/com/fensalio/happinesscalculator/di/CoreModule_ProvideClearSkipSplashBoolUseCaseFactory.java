/*
 * Produces a ClearShouldSkipSplashUseCase by handing a TokenManager to CoreModule's provider
 * method. The factory stores only a Provider of TokenManager, asks it for a value on every get(),
 * and sends that value through the static provide method, which rejects a null result.
 */
package com.fensalio.happinesscalculator.di;

import com.fensalio.happinesscalculator.data.persistance.TokenManager;
import com.fensalio.happinesscalculator.domain.use_cases.ClearShouldSkipSplashUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreModule_ProvideClearSkipSplashBoolUseCaseFactory implements Factory<ClearShouldSkipSplashUseCase> {
  private final Provider<TokenManager> tokenManagerProvider;

  public CoreModule_ProvideClearSkipSplashBoolUseCaseFactory(
      Provider<TokenManager> tokenManagerProvider) {
    this.tokenManagerProvider = tokenManagerProvider;
  }

  @Override
  public ClearShouldSkipSplashUseCase get() {
    // Fetching the TokenManager here rather than in the constructor delays its creation until a
    // use case is first requested, and repeats the lookup on each request.
    return provideClearSkipSplashBoolUseCase(tokenManagerProvider.get());
  }

  public static CoreModule_ProvideClearSkipSplashBoolUseCaseFactory create(
      Provider<TokenManager> tokenManagerProvider) {
    return new CoreModule_ProvideClearSkipSplashBoolUseCaseFactory(tokenManagerProvider);
  }

  public static ClearShouldSkipSplashUseCase provideClearSkipSplashBoolUseCase(
      TokenManager tokenManager) {
    // Callers with a TokenManager in hand can use this directly; it applies the same null rule as
    // get().
    return Preconditions.checkNotNullFromProvides(CoreModule.INSTANCE.provideClearSkipSplashBoolUseCase(tokenManager));
  }
}
