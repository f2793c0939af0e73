/*
 * Wraps CoreModule's ClearTokenUseCase provider. get() pulls a TokenManager from the stored
 * Provider and forwards it to the static provide method, which calls the module singleton and
 * throws if the module returns null.
 */
package com.fensalio.happinesscalculator.di;

import com.fensalio.happinesscalculator.data.persistance.TokenManager;
import com.fensalio.happinesscalculator.domain.use_cases.ClearTokenUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreModule_ProvideClearTokenUseCaseFactory implements Factory<ClearTokenUseCase> {
  private final Provider<TokenManager> tokenManagerProvider;

  public CoreModule_ProvideClearTokenUseCaseFactory(Provider<TokenManager> tokenManagerProvider) {
    // The provider is stored unresolved, so building the factory triggers no TokenManager lookup.
    this.tokenManagerProvider = tokenManagerProvider;
  }

  @Override
  public ClearTokenUseCase get() {
    return provideClearTokenUseCase(tokenManagerProvider.get());
  }

  public static CoreModule_ProvideClearTokenUseCaseFactory create(
      Provider<TokenManager> tokenManagerProvider) {
    return new CoreModule_ProvideClearTokenUseCaseFactory(tokenManagerProvider);
  }

  public static ClearTokenUseCase provideClearTokenUseCase(TokenManager tokenManager) {
    // A null result from CoreModule throws here instead of reaching the caller, whether the call
    // comes from get() or directly.
    return Preconditions.checkNotNullFromProvides(CoreModule.INSTANCE.provideClearTokenUseCase(tokenManager));
  }
}
