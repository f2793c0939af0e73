/*
 * Dagger factory for HomeService: get takes a Retrofit from its provider and passes it to the
 * static provideHomeService. That method calls NetworkModule's provider and fails on a null
 * result.
 */
package com.fensalio.happinesscalculator.di;

import com.fensalio.happinesscalculator.data.remote.HomeService;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideHomeServiceFactory implements Factory<HomeService> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideHomeServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HomeService get() {
    return provideHomeService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideHomeServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideHomeServiceFactory(retrofitProvider);
  }

  public static HomeService provideHomeService(Retrofit retrofit) {
    // checkNotNullFromProvides throws if the module's method returns null.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideHomeService(retrofit));
  }
}
