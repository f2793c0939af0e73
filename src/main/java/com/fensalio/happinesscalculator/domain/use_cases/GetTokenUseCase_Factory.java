/*
 * Creates GetTokenUseCase objects for Dagger. The factory holds a TokenManager provider and
 * resolves it freshly inside get. It then hands the result to the static newInstance, which
 * callers with a TokenManager in hand can also use directly.
 */
package com.fensalio.happinesscalculator.domain.use_cases;

import com.fensalio.happinesscalculator.data.persistance.TokenManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetTokenUseCase_Factory implements Factory<GetTokenUseCase> {
  private final Provider<TokenManager> tokenManagerProvider;

  public GetTokenUseCase_Factory(Provider<TokenManager> tokenManagerProvider) {
    this.tokenManagerProvider = tokenManagerProvider;
  }

  @Override
  public GetTokenUseCase get() {
    return newInstance(tokenManagerProvider.get());
  }

  public static GetTokenUseCase_Factory create(Provider<TokenManager> tokenManagerProvider) {
    return new GetTokenUseCase_Factory(tokenManagerProvider);
  }

  /**
   * The one place the GetTokenUseCase constructor is called, shared by get and by any direct
   * caller.
   */
  public static GetTokenUseCase newInstance(TokenManager tokenManager) {
    return new GetTokenUseCase(tokenManager);
  }
}
