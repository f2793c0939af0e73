/*
 * Dagger factory for NotificationService. get asks retrofitProvider for a Retrofit, then delegates
 * to the static method that calls NetworkModule.provideNotificationService. Each get call runs
 * that chain again.
 */
package com.fensalio.happinesscalculator.di;

import com.fensalio.happinesscalculator.data.remote.NotificationService;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideNotificationServiceFactory implements Factory<NotificationService> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideNotificationServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NotificationService get() {
    return provideNotificationService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideNotificationServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideNotificationServiceFactory(retrofitProvider);
  }

  public static NotificationService provideNotificationService(Retrofit retrofit) {
    // A null from the provider method throws here, not at the place the service is used.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideNotificationService(retrofit));
  }
}
