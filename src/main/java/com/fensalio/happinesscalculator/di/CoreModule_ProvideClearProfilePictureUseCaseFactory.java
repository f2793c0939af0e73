/*
 * Builds a ClearProfilePictureUrlUseCase by passing a TokenManager to the CoreModule singleton.
 * The TokenManager comes through a Provider held in the only field and is resolved only when get()
 * runs, so each call does its own lookup. create() and the constructor each make a new factory
 * around the given provider.
 */
package com.fensalio.happinesscalculator.di;

import com.fensalio.happinesscalculator.data.persistance.TokenManager;
import com.fensalio.happinesscalculator.domain.use_cases.ClearProfilePictureUrlUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreModule_ProvideClearProfilePictureUseCaseFactory implements Factory<ClearProfilePictureUrlUseCase> {
  /**
   * Kept as a Provider rather than a TokenManager, so the manager need not exist when this factory
   * is built.
   */
  private final Provider<TokenManager> tokenManagerProvider;

  public CoreModule_ProvideClearProfilePictureUseCaseFactory(
      Provider<TokenManager> tokenManagerProvider) {
    this.tokenManagerProvider = tokenManagerProvider;
  }

  @Override
  public ClearProfilePictureUrlUseCase get() {
    // Resolves the dependency at call time, then reuses the static path so both routes share one
    // null check.
    return provideClearProfilePictureUseCase(tokenManagerProvider.get());
  }

  public static CoreModule_ProvideClearProfilePictureUseCaseFactory create(
      Provider<TokenManager> tokenManagerProvider) {
    return new CoreModule_ProvideClearProfilePictureUseCaseFactory(tokenManagerProvider);
  }

  public static ClearProfilePictureUrlUseCase provideClearProfilePictureUseCase(
      TokenManager tokenManager) {
    // Static entry for callers that already hold a TokenManager; a null from the module method
    // throws.
    return Preconditions.checkNotNullFromProvides(CoreModule.INSTANCE.provideClearProfilePictureUseCase(tokenManager));
  }
}
