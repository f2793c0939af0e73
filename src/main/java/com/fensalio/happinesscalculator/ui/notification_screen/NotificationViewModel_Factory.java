/*
 * Supplies NotificationViewModel objects to Dagger by pairing a notification repository with a
 * dispatcher provider. get() asks both stored providers for a value on every call and passes the
 * values to newInstance. Callers therefore always receive a newly constructed view model, while
 * the providers decide whether the dependencies themselves are shared.
 */
package com.fensalio.happinesscalculator.ui.notification_screen;

import com.fensalio.happinesscalculator.domain.repository.NotificationRepository;
import com.fensalio.happinesscalculator.utils.DispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationViewModel_Factory implements Factory<NotificationViewModel> {
  private final Provider<NotificationRepository> notificationRepositoryProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public NotificationViewModel_Factory(
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public NotificationViewModel get() {
    return newInstance(notificationRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static NotificationViewModel_Factory create(
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    // create() adds nothing beyond the public constructor, since both only capture the providers.
    return new NotificationViewModel_Factory(notificationRepositoryProvider, dispatcherProvider);
  }

  public static NotificationViewModel newInstance(
      NotificationRepository notificationRepository, DispatcherProvider dispatcherProvider) {
    // Takes dependencies that are already resolved, so it can build the view model without going
    // through providers.
    return new NotificationViewModel(notificationRepository, dispatcherProvider);
  }
}
