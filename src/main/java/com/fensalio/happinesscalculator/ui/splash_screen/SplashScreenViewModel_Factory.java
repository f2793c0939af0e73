/*
 * Builds SplashScreenViewModel instances for Dagger from a single ReadSkipSplashBoolUseCase
 * provider. get() asks the provider for a use case and passes it to newInstance, which calls the
 * constructor. create() wraps a given provider in a new factory.
 */
package com.fensalio.happinesscalculator.ui.splash_screen;

import com.fensalio.happinesscalculator.domain.use_cases.ReadSkipSplashBoolUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashScreenViewModel_Factory implements Factory<SplashScreenViewModel> {
  private final Provider<ReadSkipSplashBoolUseCase> readSkipSplashBoolUseCaseProvider;

  public SplashScreenViewModel_Factory(
      Provider<ReadSkipSplashBoolUseCase> readSkipSplashBoolUseCaseProvider) {
    this.readSkipSplashBoolUseCaseProvider = readSkipSplashBoolUseCaseProvider;
  }

  /**
   * Each call queries the provider again and returns a new view model; the factory keeps no
   * instance of its own.
   */
  @Override
  public SplashScreenViewModel get() {
    return newInstance(readSkipSplashBoolUseCaseProvider.get());
  }

  public static SplashScreenViewModel_Factory create(
      Provider<ReadSkipSplashBoolUseCase> readSkipSplashBoolUseCaseProvider) {
    return new SplashScreenViewModel_Factory(readSkipSplashBoolUseCaseProvider);
  }

  public static SplashScreenViewModel newInstance(
      ReadSkipSplashBoolUseCase readSkipSplashBoolUseCase) {
    return new SplashScreenViewModel(readSkipSplashBoolUseCase);
  }
}
