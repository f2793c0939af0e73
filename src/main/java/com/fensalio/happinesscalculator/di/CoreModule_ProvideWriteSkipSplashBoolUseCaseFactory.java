/*
 * Makes a WriteSkipSplashBoolUseCase by giving a TokenManager to the CoreModule singleton. The
 * factory holds only a Provider of TokenManager and resolves it at the moment get() is called. The
 * resolved manager then passes through the static provide method, which throws if the module
 * returns null.
 */
package com.fensalio.happinesscalculator.di;

import com.fensalio.happinesscalculator.data.persistance.TokenManager;
import com.fensalio.happinesscalculator.domain.use_cases.WriteSkipSplashBoolUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreModule_ProvideWriteSkipSplashBoolUseCaseFactory implements Factory<WriteSkipSplashBoolUseCase> {
  /**
   * Kept as a Provider so building the factory does not force a TokenManager into existence.
   */
  private final Provider<TokenManager> tokenManagerProvider;

  public CoreModule_ProvideWriteSkipSplashBoolUseCaseFactory(
      Provider<TokenManager> tokenManagerProvider) {
    this.tokenManagerProvider = tokenManagerProvider;
  }

  @Override
  public WriteSkipSplashBoolUseCase get() {
    // Each request performs a fresh lookup and a fresh module call; no result is stored.
    return provideWriteSkipSplashBoolUseCase(tokenManagerProvider.get());
  }

  public static CoreModule_ProvideWriteSkipSplashBoolUseCaseFactory create(
      Provider<TokenManager> tokenManagerProvider) {
    return new CoreModule_ProvideWriteSkipSplashBoolUseCaseFactory(tokenManagerProvider);
  }

  public static WriteSkipSplashBoolUseCase provideWriteSkipSplashBoolUseCase(
      TokenManager tokenManager) {
    // Shared by get() and by direct callers, so a null use case is rejected in one place.
    return Preconditions.checkNotNullFromProvides(CoreModule.INSTANCE.provideWriteSkipSplashBoolUseCase(tokenManager));
  }
}
