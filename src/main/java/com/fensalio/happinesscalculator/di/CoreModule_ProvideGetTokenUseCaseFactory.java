/*
 * Returns a GetTokenUseCase built by CoreModule from a TokenManager. get() resolves the
 * TokenManager from its Provider on every call and passes it on, and the static method enforces a
 * non-null result from the module.
 */
package com.fensalio.happinesscalculator.di;

import com.fensalio.happinesscalculator.data.persistance.TokenManager;
import com.fensalio.happinesscalculator.domain.use_cases.GetTokenUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreModule_ProvideGetTokenUseCaseFactory implements Factory<GetTokenUseCase> {
  private final Provider<TokenManager> tokenManagerProvider;

  public CoreModule_ProvideGetTokenUseCaseFactory(Provider<TokenManager> tokenManagerProvider) {
    // The Provider is saved as given; it is not resolved until get() runs.
    this.tokenManagerProvider = tokenManagerProvider;
  }

  @Override
  public GetTokenUseCase get() {
    return provideGetTokenUseCase(tokenManagerProvider.get());
  }

  public static CoreModule_ProvideGetTokenUseCaseFactory create(
      Provider<TokenManager> tokenManagerProvider) {
    return new CoreModule_ProvideGetTokenUseCaseFactory(tokenManagerProvider);
  }

  public static GetTokenUseCase provideGetTokenUseCase(TokenManager tokenManager) {
    // Entry point for callers that already hold a TokenManager; a null from the module throws.
    return Preconditions.checkNotNullFromProvides(CoreModule.INSTANCE.provideGetTokenUseCase(tokenManager));
  }
}
