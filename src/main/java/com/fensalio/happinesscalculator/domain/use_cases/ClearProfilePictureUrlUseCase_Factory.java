/*
 * Supplies ClearProfilePictureUrlUseCase instances to Dagger. The static create wraps a
 * TokenManager provider in a factory, and each get call takes a TokenManager from that provider
 * and passes it to newInstance. Callers that already hold a TokenManager can call newInstance
 * directly.
 */
package com.fensalio.happinesscalculator.domain.use_cases;

import com.fensalio.happinesscalculator.data.persistance.TokenManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClearProfilePictureUrlUseCase_Factory implements Factory<ClearProfilePictureUrlUseCase> {
  private final Provider<TokenManager> tokenManagerProvider;

  public ClearProfilePictureUrlUseCase_Factory(Provider<TokenManager> tokenManagerProvider) {
    this.tokenManagerProvider = tokenManagerProvider;
  }

  @Override
  public ClearProfilePictureUrlUseCase get() {
    // The provider is asked on every call, not at construction, so each use case gets whatever
    // TokenManager the provider returns at that moment.
    return newInstance(tokenManagerProvider.get());
  }

  public static ClearProfilePictureUrlUseCase_Factory create(
      Provider<TokenManager> tokenManagerProvider) {
    return new ClearProfilePictureUrlUseCase_Factory(tokenManagerProvider);
  }

  public static ClearProfilePictureUrlUseCase newInstance(TokenManager tokenManager) {
    return new ClearProfilePictureUrlUseCase(tokenManager);
  }
}
