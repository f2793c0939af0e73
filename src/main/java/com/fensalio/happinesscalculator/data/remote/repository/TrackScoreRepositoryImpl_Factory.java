/*
 * Provides TrackScoreRepositoryImpl objects from a stored track-score service provider and a token
 * use case provider, and resolves them only when get() is invoked. Neither the constructor nor
 * static create touches the providers beyond saving them, and get() feeds the resolved pair to
 * newInstance, which is where the repository is constructed.
 */
package com.fensalio.happinesscalculator.data.remote.repository;

import com.fensalio.happinesscalculator.data.remote.TrackScoreService;
import com.fensalio.happinesscalculator.domain.use_cases.GetTokenUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackScoreRepositoryImpl_Factory implements Factory<TrackScoreRepositoryImpl> {
  private final Provider<TrackScoreService> trackScoreServiceProvider;

  private final Provider<GetTokenUseCase> getTokenUseCaseProvider;

  public TrackScoreRepositoryImpl_Factory(Provider<TrackScoreService> trackScoreServiceProvider,
      Provider<GetTokenUseCase> getTokenUseCaseProvider) {
    this.trackScoreServiceProvider = trackScoreServiceProvider;
    this.getTokenUseCaseProvider = getTokenUseCaseProvider;
  }

  @Override
  public TrackScoreRepositoryImpl get() {
    // The service is resolved before the token use case, following the TrackScoreRepositoryImpl
    // constructor, and each call builds a new repository.
    return newInstance(trackScoreServiceProvider.get(), getTokenUseCaseProvider.get());
  }

  public static TrackScoreRepositoryImpl_Factory create(
      Provider<TrackScoreService> trackScoreServiceProvider,
      Provider<GetTokenUseCase> getTokenUseCaseProvider) {
    return new TrackScoreRepositoryImpl_Factory(trackScoreServiceProvider, getTokenUseCaseProvider);
  }

  public static TrackScoreRepositoryImpl newInstance(TrackScoreService trackScoreService,
      GetTokenUseCase getTokenUseCase) {
    return new TrackScoreRepositoryImpl(trackScoreService, getTokenUseCase);
  }
}
