/*
 * Gets a SaveTokenUseCase from CoreModule, given a TokenManager. get() draws that manager from the
 * stored Provider each time and forwards it to the static provide method, which refuses a null
 * result from the module.
 */
package com.fensalio.happinesscalculator.di;

import com.fensalio.happinesscalculator.data.persistance.TokenManager;
import com.fensalio.happinesscalculator.domain.use_cases.SaveTokenUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreModule_ProvideSaveTokenUseCaseFactory implements Factory<SaveTokenUseCase> {
  private final Provider<TokenManager> tokenManagerProvider;

  public CoreModule_ProvideSaveTokenUseCaseFactory(Provider<TokenManager> tokenManagerProvider) {
    // Only the Provider is kept; resolving it is left to get().
    this.tokenManagerProvider = tokenManagerProvider;
  }

  @Override
  public SaveTokenUseCase get() {
    return provideSaveTokenUseCase(tokenManagerProvider.get());
  }

  public static CoreModule_ProvideSaveTokenUseCaseFactory create(
      Provider<TokenManager> tokenManagerProvider) {
    return new CoreModule_ProvideSaveTokenUseCaseFactory(tokenManagerProvider);
  }

  public static SaveTokenUseCase provideSaveTokenUseCase(TokenManager tokenManager) {
    // Static path for callers already holding a TokenManager; throws when the module hands back
    // null.
    return Preconditions.checkNotNullFromProvides(CoreModule.INSTANCE.provideSaveTokenUseCase(tokenManager));
  }
}
