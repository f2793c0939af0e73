/*
 * Supplies a PaymentService by passing a Retrofit instance to the NetworkModule singleton. The
 * Retrofit Provider in the only field is resolved in get(), and the result goes through the static
 * provide method, which rejects a null service.
 */
package com.fensalio.happinesscalculator.di;

import com.fensalio.happinesscalculator.data.remote.PaymentService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidePaymentServiceFactory implements Factory<PaymentService> {
  /**
   * Holding the Provider defers creating Retrofit until a service is first requested.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidePaymentServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PaymentService get() {
    // Resolves Retrofit per call, so each get() repeats the lookup and the module call.
    return providePaymentService(retrofitProvider.get());
  }

  public static NetworkModule_ProvidePaymentServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidePaymentServiceFactory(retrofitProvider);
  }

  public static PaymentService providePaymentService(Retrofit retrofit) {
    // Callable directly with an existing Retrofit; throws when NetworkModule returns null.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providePaymentService(retrofit));
  }
}
