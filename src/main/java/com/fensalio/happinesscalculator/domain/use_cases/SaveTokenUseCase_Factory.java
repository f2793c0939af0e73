/*
 * Supplies SaveTokenUseCase instances for Dagger. create wraps a TokenManager provider. get pulls
 * a TokenManager from that provider each time and passes it to newInstance, which runs the
 * constructor. newInstance is also public for callers that already have a TokenManager.
 */
package com.fensalio.happinesscalculator.domain.use_cases;

import com.fensalio.happinesscalculator.data.persistance.TokenManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveTokenUseCase_Factory implements Factory<SaveTokenUseCase> {
  private final Provider<TokenManager> tokenManagerProvider;

  public SaveTokenUseCase_Factory(Provider<TokenManager> tokenManagerProvider) {
    this.tokenManagerProvider = tokenManagerProvider;
  }

  @Override
  public SaveTokenUseCase get() {
    // The provider is invoked here on every call, never at construction time.
    return newInstance(tokenManagerProvider.get());
  }

  public static SaveTokenUseCase_Factory create(Provider<TokenManager> tokenManagerProvider) {
    return new SaveTokenUseCase_Factory(tokenManagerProvider);
  }

  public static SaveTokenUseCase newInstance(TokenManager tokenManager) {
    return new SaveTokenUseCase(tokenManager);
  }
}
