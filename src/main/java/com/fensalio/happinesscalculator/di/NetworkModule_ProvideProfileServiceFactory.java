/*
 * Dagger factory for ProfileService. The instance get and the static provideProfileService both
 * end in NetworkModule.provideProfileService, and the static one checks the result for null.
 */
package com.fensalio.happinesscalculator.di;

import com.fensalio.happinesscalculator.data.remote.ProfileService;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideProfileServiceFactory implements Factory<ProfileService> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideProfileServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProfileService get() {
    return provideProfileService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideProfileServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideProfileServiceFactory(retrofitProvider);
  }

  public static ProfileService provideProfileService(Retrofit retrofit) {
    // Calls the Kotlin object's provider through INSTANCE and rejects a null return.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideProfileService(retrofit));
  }
}
