/*
 * Produces a TaskService from a Retrofit instance through NetworkModule. get() pulls Retrofit from
 * the stored Provider on demand and forwards it to the static provide method, whose null check
 * ensures no missing service is handed out.
 */
package com.fensalio.happinesscalculator.di;

import com.fensalio.happinesscalculator.data.remote.TaskService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideTaskServiceFactory implements Factory<TaskService> {
  /**
   * Stored unresolved, so this factory can be built before Retrofit exists.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideTaskServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TaskService get() {
    // Every call performs a fresh lookup and a fresh module call; nothing is kept between calls.
    return provideTaskService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideTaskServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideTaskServiceFactory(retrofitProvider);
  }

  public static TaskService provideTaskService(Retrofit retrofit) {
    // Static route for callers that already hold a Retrofit; a null result throws.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideTaskService(retrofit));
  }
}
