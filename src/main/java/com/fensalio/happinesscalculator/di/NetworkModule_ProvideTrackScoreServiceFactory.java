/*
 * Builds a TrackScoreService by handing a Retrofit instance to the NetworkModule singleton. The
 * factory's only state is a Provider of Retrofit, resolved each time get() runs. The resolved
 * instance goes through the static provide method, which turns a null service into an exception
 * instead of returning it.
 */
package com.fensalio.happinesscalculator.di;

import com.fensalio.happinesscalculator.data.remote.TrackScoreService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideTrackScoreServiceFactory implements Factory<TrackScoreService> {
  /**
   * A Provider instead of Retrofit itself, so building the factory does not create the Retrofit
   * instance.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideTrackScoreServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TrackScoreService get() {
    // Looks up Retrofit again on each call, so nothing is cached between requests.
    return provideTrackScoreService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideTrackScoreServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideTrackScoreServiceFactory(retrofitProvider);
  }

  public static TrackScoreService provideTrackScoreService(Retrofit retrofit) {
    // Direct path for callers already holding Retrofit; shares the null check used by get().
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideTrackScoreService(retrofit));
  }
}
