/*
 * Produces ClearTokenUseCase instances for Dagger. get takes a TokenManager from the stored
 * provider and passes it to newInstance. create and the public constructor both just hold the
 * provider, and neither one creates a use case.
 */
package com.fensalio.happinesscalculator.domain.use_cases;

import com.fensalio.happinesscalculator.data.persistance.TokenManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClearTokenUseCase_Factory implements Factory<ClearTokenUseCase> {
  private final Provider<TokenManager> tokenManagerProvider;

  public ClearTokenUseCase_Factory(Provider<TokenManager> tokenManagerProvider) {
    this.tokenManagerProvider = tokenManagerProvider;
  }

  @Override
  public ClearTokenUseCase get() {
    return newInstance(tokenManagerProvider.get());
  }

  public static ClearTokenUseCase_Factory create(Provider<TokenManager> tokenManagerProvider) {
    return new ClearTokenUseCase_Factory(tokenManagerProvider);
  }

  /**
   * A static entry point that needs no provider, so tests or other factories can pass a
   * TokenManager of their own.
   */
  public static ClearTokenUseCase newInstance(TokenManager tokenManager) {
    return new ClearTokenUseCase(tokenManager);
  }
}
