/*
 * Yields a SaveProfilePictureUseCase by handing a TokenManager to the CoreModule singleton. The
 * TokenManager is reached through a stored Provider and resolved inside get(), and the static
 * provide method wraps the module call with a null check that throws on a missing result.
 */
package com.fensalio.happinesscalculator.di;

import com.fensalio.happinesscalculator.data.persistance.TokenManager;
import com.fensalio.happinesscalculator.domain.use_cases.SaveProfilePictureUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreModule_ProvideSaveProfilePictureUseCaseFactory implements Factory<SaveProfilePictureUseCase> {
  /**
   * A Provider rather than an instance, so the factory can be built before any TokenManager
   * exists.
   */
  private final Provider<TokenManager> tokenManagerProvider;

  public CoreModule_ProvideSaveProfilePictureUseCaseFactory(
      Provider<TokenManager> tokenManagerProvider) {
    this.tokenManagerProvider = tokenManagerProvider;
  }

  @Override
  public SaveProfilePictureUseCase get() {
    // The lookup happens on each call, then flows into the static method below.
    return provideSaveProfilePictureUseCase(tokenManagerProvider.get());
  }

  public static CoreModule_ProvideSaveProfilePictureUseCaseFactory create(
      Provider<TokenManager> tokenManagerProvider) {
    return new CoreModule_ProvideSaveProfilePictureUseCaseFactory(tokenManagerProvider);
  }

  public static SaveProfilePictureUseCase provideSaveProfilePictureUseCase(
      TokenManager tokenManager) {
    // Callers with their own TokenManager may invoke this directly; a null from CoreModule throws.
    return Preconditions.checkNotNullFromProvides(CoreModule.INSTANCE.provideSaveProfilePictureUseCase(tokenManager));
  }
}
