/*
 * Supplies a GetProfilePictureUseCase by giving a TokenManager to the CoreModule singleton. A
 * Provider of TokenManager is the factory's only state. Each get() draws a manager from it and
 * passes the manager to the static provide method, which checks that the module did not return
 * null.
 */
package com.fensalio.happinesscalculator.di;

import com.fensalio.happinesscalculator.data.persistance.TokenManager;
import com.fensalio.happinesscalculator.domain.use_cases.GetProfilePictureUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreModule_ProvideGetProfilePictureUseCaseFactory implements Factory<GetProfilePictureUseCase> {
  /**
   * Holding the Provider instead of the manager keeps construction cheap and defers the lookup to
   * get().
   */
  private final Provider<TokenManager> tokenManagerProvider;

  public CoreModule_ProvideGetProfilePictureUseCaseFactory(
      Provider<TokenManager> tokenManagerProvider) {
    this.tokenManagerProvider = tokenManagerProvider;
  }

  @Override
  public GetProfilePictureUseCase get() {
    // Both get() and direct callers funnel through the static method, so the null check lives in
    // one place.
    return provideGetProfilePictureUseCase(tokenManagerProvider.get());
  }

  public static CoreModule_ProvideGetProfilePictureUseCaseFactory create(
      Provider<TokenManager> tokenManagerProvider) {
    return new CoreModule_ProvideGetProfilePictureUseCaseFactory(tokenManagerProvider);
  }

  public static GetProfilePictureUseCase provideGetProfilePictureUseCase(
      TokenManager tokenManager) {
    // Throws when CoreModule returns null, so consumers never receive a missing use case.
    return Preconditions.checkNotNullFromProvides(CoreModule.INSTANCE.provideGetProfilePictureUseCase(tokenManager));
  }
}
