/*
 * Produces WriteSkipSplashBoolUseCase objects from a TokenManager provider for Dagger. The factory
 * holds only that provider. Each get call takes a TokenManager from it and delegates construction
 * to the static newInstance, which other code can also call with its own TokenManager.
 */
package com.fensalio.happinesscalculator.domain.use_cases;

import com.fensalio.happinesscalculator.data.persistance.TokenManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WriteSkipSplashBoolUseCase_Factory implements Factory<WriteSkipSplashBoolUseCase> {
  private final Provider<TokenManager> tokenManagerProvider;

  public WriteSkipSplashBoolUseCase_Factory(Provider<TokenManager> tokenManagerProvider) {
    this.tokenManagerProvider = tokenManagerProvider;
  }

  @Override
  public WriteSkipSplashBoolUseCase get() {
    // A new WriteSkipSplashBoolUseCase comes back on each call, because the factory keeps no
    // cached instance.
    return newInstance(tokenManagerProvider.get());
  }

  public static WriteSkipSplashBoolUseCase_Factory create(
      Provider<TokenManager> tokenManagerProvider) {
    return new WriteSkipSplashBoolUseCase_Factory(tokenManagerProvider);
  }

  public static WriteSkipSplashBoolUseCase newInstance(TokenManager tokenManager) {
    return new WriteSkipSplashBoolUseCase(tokenManager);
  }
}
