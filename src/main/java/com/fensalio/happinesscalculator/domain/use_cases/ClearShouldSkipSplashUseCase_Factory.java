/*
 * Builds ClearShouldSkipSplashUseCase objects from a TokenManager provider. Dagger obtains the
 * factory through create and calls get. get asks the provider for a TokenManager and passes it to
 * newInstance, which is the only place the constructor runs.
 */
package com.fensalio.happinesscalculator.domain.use_cases;

import com.fensalio.happinesscalculator.data.persistance.TokenManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClearShouldSkipSplashUseCase_Factory implements Factory<ClearShouldSkipSplashUseCase> {
  private final Provider<TokenManager> tokenManagerProvider;

  public ClearShouldSkipSplashUseCase_Factory(Provider<TokenManager> tokenManagerProvider) {
    this.tokenManagerProvider = tokenManagerProvider;
  }

  @Override
  public ClearShouldSkipSplashUseCase get() {
    // No use case is cached here, so two get calls always construct two separate
    // ClearShouldSkipSplashUseCase objects.
    return newInstance(tokenManagerProvider.get());
  }

  public static ClearShouldSkipSplashUseCase_Factory create(
      Provider<TokenManager> tokenManagerProvider) {
    return new ClearShouldSkipSplashUseCase_Factory(tokenManagerProvider);
  }

  public static ClearShouldSkipSplashUseCase newInstance(TokenManager tokenManager) {
    return new ClearShouldSkipSplashUseCase(tokenManager);
  }
}
