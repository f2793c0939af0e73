/*
 * Hands out the app's DispatcherProvider by asking the AppModule singleton for it. create()
 * returns one shared, stateless factory, and get() just forwards to the static
 * provideDispatcherProvider().
 */
package com.fensalio.happinesscalculator.di;

import com.fensalio.happinesscalculator.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideDispatcherProviderFactory implements Factory<DispatcherProvider> {
  @Override
  public DispatcherProvider get() {
    return provideDispatcherProvider();
  }

  public static AppModule_ProvideDispatcherProviderFactory create() {
    // The holder class loads on first access, so the single factory is built lazily, and the JVM
    // makes that first build thread-safe.
    return InstanceHolder.INSTANCE;
  }

  public static DispatcherProvider provideDispatcherProvider() {
    // Asks the module again on every call; a null result throws here instead of being passed on.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDispatcherProvider());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvideDispatcherProviderFactory INSTANCE = new AppModule_ProvideDispatcherProviderFactory();
  }
}
