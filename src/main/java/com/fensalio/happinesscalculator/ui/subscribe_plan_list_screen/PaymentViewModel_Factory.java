/*
 * Creates PaymentViewModel objects for Dagger. The factory stores a PaymentRepository provider and
 * a DispatcherProvider provider, and get() resolves both before handing them to newInstance.
 * newInstance invokes the constructor with the repository first and the dispatcher second.
 */
package com.fensalio.happinesscalculator.ui.subscribe_plan_list_screen;

import com.fensalio.happinesscalculator.domain.repository.PaymentRepository;
import com.fensalio.happinesscalculator.utils.DispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentViewModel_Factory implements Factory<PaymentViewModel> {
  private final Provider<PaymentRepository> paymentRepositoryProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public PaymentViewModel_Factory(Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Both providers are resolved on every call and a new view model is built each time. Any reuse
   * of the repository or dispatcher comes from the providers' own scoping.
   */
  @Override
  public PaymentViewModel get() {
    return newInstance(paymentRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static PaymentViewModel_Factory create(
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new PaymentViewModel_Factory(paymentRepositoryProvider, dispatcherProvider);
  }

  public static PaymentViewModel newInstance(PaymentRepository paymentRepository,
      DispatcherProvider dispatcherProvider) {
    return new PaymentViewModel(paymentRepository, dispatcherProvider);
  }
}
