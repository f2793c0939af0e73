/*
 * Creates a ConvertBitmapToImageUseCase from an Android Context by forwarding that Context to the
 * CoreModule singleton. Its only dependency is a Provider of Context. get() resolves the Context
 * at call time, and the static method applies the null check.
 */
package com.fensalio.happinesscalculator.di;

import android.content.Context;

import com.fensalio.happinesscalculator.domain.use_cases.ConvertBitmapToImageUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreModule_ProvideConvertBitmapToImageUseCaseFactory implements Factory<ConvertBitmapToImageUseCase> {
  private final Provider<Context> contextProvider;

  public CoreModule_ProvideConvertBitmapToImageUseCaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ConvertBitmapToImageUseCase get() {
    // The Context is fetched on each call; the factory keeps no reference beyond the Provider
    // itself.
    return provideConvertBitmapToImageUseCase(contextProvider.get());
  }

  public static CoreModule_ProvideConvertBitmapToImageUseCaseFactory create(
      Provider<Context> contextProvider) {
    return new CoreModule_ProvideConvertBitmapToImageUseCaseFactory(contextProvider);
  }

  public static ConvertBitmapToImageUseCase provideConvertBitmapToImageUseCase(Context context) {
    // Usable directly when a Context is already available; throws if the module yields null.
    return Preconditions.checkNotNullFromProvides(CoreModule.INSTANCE.provideConvertBitmapToImageUseCase(context));
  }
}
