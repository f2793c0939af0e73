/*
 * Gives Dagger GetProfilePictureUseCase instances built around a TokenManager. create stores the
 * provider in a new factory. Each get call asks that provider for a TokenManager and delegates to
 * newInstance, which calls the use case constructor with it.
 */
package com.fensalio.happinesscalculator.domain.use_cases;

import com.fensalio.happinesscalculator.data.persistance.TokenManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetProfilePictureUseCase_Factory implements Factory<GetProfilePictureUseCase> {
  private final Provider<TokenManager> tokenManagerProvider;

  public GetProfilePictureUseCase_Factory(Provider<TokenManager> tokenManagerProvider) {
    this.tokenManagerProvider = tokenManagerProvider;
  }

  @Override
  public GetProfilePictureUseCase get() {
    // Each call yields a new use case object. Whether two of them share one TokenManager depends
    // only on what the provider returns.
    return newInstance(tokenManagerProvider.get());
  }

  public static GetProfilePictureUseCase_Factory create(Provider<TokenManager> tokenManagerProvider) {
    return new GetProfilePictureUseCase_Factory(tokenManagerProvider);
  }

  public static GetProfilePictureUseCase newInstance(TokenManager tokenManager) {
    return new GetProfilePictureUseCase(tokenManager);
  }
}
