/*
 * Dagger factory for the TokenManager binding. get takes a Context from its provider and calls
 * CoreModule.provideTokenManager. The static method rejects a null result through
 * checkNotNullFromProvides. get does not cache, so each call builds a new TokenManager.
 */
package com.fensalio.happinesscalculator.di;

import android.content.Context;
import com.fensalio.happinesscalculator.data.persistance.TokenManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreModule_ProvideTokenManagerFactory implements Factory<TokenManager> {
  private final Provider<Context> contextProvider;

  public CoreModule_ProvideTokenManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TokenManager get() {
    return provideTokenManager(contextProvider.get());
  }

  public static CoreModule_ProvideTokenManagerFactory create(Provider<Context> contextProvider) {
    return new CoreModule_ProvideTokenManagerFactory(contextProvider);
  }

  public static TokenManager provideTokenManager(Context context) {
    // INSTANCE is used because CoreModule is a Kotlin object, so its provider methods are called
    // on that single instance.
    return Preconditions.checkNotNullFromProvides(CoreModule.INSTANCE.provideTokenManager(context));
  }
}
