/*
 * Obtains a ContactService from NetworkModule, given a Retrofit instance. get() resolves Retrofit
 * from the stored Provider and hands it to the static provide method, which calls the module
 * singleton and throws if the service comes back null.
 */
package com.fensalio.happinesscalculator.di;

import com.fensalio.happinesscalculator.data.remote.ContactService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideContactServiceFactory implements Factory<ContactService> {
  /**
   * Retrofit stays behind a Provider, so building this factory does not create it.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideContactServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ContactService get() {
    // Retrofit is looked up on each call and passed straight through, and no service is cached
    // here.
    return provideContactService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideContactServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideContactServiceFactory(retrofitProvider);
  }

  public static ContactService provideContactService(Retrofit retrofit) {
    // Direct entry for callers with a Retrofit in hand; a null service from the module throws.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideContactService(retrofit));
  }
}
