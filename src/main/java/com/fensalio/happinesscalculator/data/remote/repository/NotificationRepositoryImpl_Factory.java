/*
 * Hands out NotificationRepositoryImpl objects by resolving a token use case provider and a
 * notification service provider when an object is requested rather than at construction. The
 * static create method and the constructor store the two providers unchanged. get() fetches one
 * value from each and passes them to newInstance, the single point that calls the repository
 * constructor.
 */
package com.fensalio.happinesscalculator.data.remote.repository;

import com.fensalio.happinesscalculator.data.remote.NotificationService;
import com.fensalio.happinesscalculator.domain.use_cases.GetTokenUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationRepositoryImpl_Factory implements Factory<NotificationRepositoryImpl> {
  private final Provider<GetTokenUseCase> getTokenUseCaseProvider;

  private final Provider<NotificationService> notificationServiceProvider;

  public NotificationRepositoryImpl_Factory(Provider<GetTokenUseCase> getTokenUseCaseProvider,
      Provider<NotificationService> notificationServiceProvider) {
    this.getTokenUseCaseProvider = getTokenUseCaseProvider;
    this.notificationServiceProvider = notificationServiceProvider;
  }

  @Override
  public NotificationRepositoryImpl get() {
    // The token use case is resolved first and the notification service second, and each call
    // builds a separate repository.
    return newInstance(getTokenUseCaseProvider.get(), notificationServiceProvider.get());
  }

  public static NotificationRepositoryImpl_Factory create(
      Provider<GetTokenUseCase> getTokenUseCaseProvider,
      Provider<NotificationService> notificationServiceProvider) {
    return new NotificationRepositoryImpl_Factory(getTokenUseCaseProvider, notificationServiceProvider);
  }

  public static NotificationRepositoryImpl newInstance(GetTokenUseCase getTokenUseCase,
      NotificationService notificationService) {
    return new NotificationRepositoryImpl(getTokenUseCase, notificationService);
  }
}
