/*
 * Builds ReadSkipSplashBoolUseCase instances for Dagger from a TokenManager provider. create wraps
 * the provider. get asks it for a TokenManager on every call and passes that TokenManager to
 * newInstance, which constructs the use case. No state is kept beyond the provider reference.
 */
package com.fensalio.happinesscalculator.domain.use_cases;

import com.fensalio.happinesscalculator.data.persistance.TokenManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReadSkipSplashBoolUseCase_Factory implements Factory<ReadSkipSplashBoolUseCase> {
  private final Provider<TokenManager> tokenManagerProvider;

  public ReadSkipSplashBoolUseCase_Factory(Provider<TokenManager> tokenManagerProvider) {
    this.tokenManagerProvider = tokenManagerProvider;
  }

  @Override
  public ReadSkipSplashBoolUseCase get() {
    // Nothing is memoized, so repeated get calls produce separate ReadSkipSplashBoolUseCase
    // objects rather than one shared object.
    return newInstance(tokenManagerProvider.get());
  }

  public static ReadSkipSplashBoolUseCase_Factory create(
      Provider<TokenManager> tokenManagerProvider) {
    return new ReadSkipSplashBoolUseCase_Factory(tokenManagerProvider);
  }

  public static ReadSkipSplashBoolUseCase newInstance(TokenManager tokenManager) {
    return new ReadSkipSplashBoolUseCase(tokenManager);
  }
}
