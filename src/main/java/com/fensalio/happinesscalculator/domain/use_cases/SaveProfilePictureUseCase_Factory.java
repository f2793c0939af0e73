/*
 * Provides SaveProfilePictureUseCase objects to Dagger. The factory keeps a TokenManager provider,
 * set once through create or the constructor. get resolves a TokenManager from that provider and
 * forwards it to newInstance, which builds the use case.
 */
package com.fensalio.happinesscalculator.domain.use_cases;

import com.fensalio.happinesscalculator.data.persistance.TokenManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveProfilePictureUseCase_Factory implements Factory<SaveProfilePictureUseCase> {
  private final Provider<TokenManager> tokenManagerProvider;

  public SaveProfilePictureUseCase_Factory(Provider<TokenManager> tokenManagerProvider) {
    this.tokenManagerProvider = tokenManagerProvider;
  }

  @Override
  public SaveProfilePictureUseCase get() {
    // The TokenManager is fetched per call rather than held in a field, so any change in what the
    // provider returns shows up in later use cases.
    return newInstance(tokenManagerProvider.get());
  }

  public static SaveProfilePictureUseCase_Factory create(
      Provider<TokenManager> tokenManagerProvider) {
    return new SaveProfilePictureUseCase_Factory(tokenManagerProvider);
  }

  public static SaveProfilePictureUseCase newInstance(TokenManager tokenManager) {
    return new SaveProfilePictureUseCase(tokenManager);
  }
}
