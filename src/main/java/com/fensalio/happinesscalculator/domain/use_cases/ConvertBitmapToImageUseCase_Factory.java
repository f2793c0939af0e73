/*
 * Supplies ConvertBitmapToImageUseCase objects from an Android Context provider. Unlike its
 * sibling factories, it depends on a Context rather than a TokenManager. get reads a Context on
 * each call and passes it to newInstance.
 */
package com.fensalio.happinesscalculator.domain.use_cases;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConvertBitmapToImageUseCase_Factory implements Factory<ConvertBitmapToImageUseCase> {
  private final Provider<Context> contextProvider;

  public ConvertBitmapToImageUseCase_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ConvertBitmapToImageUseCase get() {
    // The Context is read when get runs, not when the factory is built, so a provider that fails
    // only surfaces at that point.
    return newInstance(contextProvider.get());
  }

  public static ConvertBitmapToImageUseCase_Factory create(Provider<Context> contextProvider) {
    return new ConvertBitmapToImageUseCase_Factory(contextProvider);
  }

  public static ConvertBitmapToImageUseCase newInstance(Context context) {
    return new ConvertBitmapToImageUseCase(context);
  }
}
