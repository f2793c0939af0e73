/*
 * Produces HomeRepositoryImpl objects on demand from two stored providers and puts off looking
 * them up until get() is called. Both create and the constructor only record the providers, and
 * get() resolves them and passes them through newInstance, which invokes the repository
 * constructor.
 */
package com.fensalio.happinesscalculator.data.remote.repository;

import com.fensalio.happinesscalculator.data.remote.HomeService;
import com.fensalio.happinesscalculator.domain.use_cases.GetTokenUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeRepositoryImpl_Factory implements Factory<HomeRepositoryImpl> {
  private final Provider<GetTokenUseCase> getTokenUseCaseProvider;

  private final Provider<HomeService> homeServiceProvider;

  public HomeRepositoryImpl_Factory(Provider<GetTokenUseCase> getTokenUseCaseProvider,
      Provider<HomeService> homeServiceProvider) {
    this.getTokenUseCaseProvider = getTokenUseCaseProvider;
    this.homeServiceProvider = homeServiceProvider;
  }

  @Override
  public HomeRepositoryImpl get() {
    // Here the token use case comes first and the home service second, matching the
    // HomeRepositoryImpl constructor, and every call yields a new repository.
    return newInstance(getTokenUseCaseProvider.get(), homeServiceProvider.get());
  }

  public static HomeRepositoryImpl_Factory create(
      Provider<GetTokenUseCase> getTokenUseCaseProvider,
      Provider<HomeService> homeServiceProvider) {
    return new HomeRepositoryImpl_Factory(getTokenUseCaseProvider, homeServiceProvider);
  }

  public static HomeRepositoryImpl newInstance(GetTokenUseCase getTokenUseCase,
      HomeService homeService) {
    return new HomeRepositoryImpl(getTokenUseCase, homeService);
  }
}
