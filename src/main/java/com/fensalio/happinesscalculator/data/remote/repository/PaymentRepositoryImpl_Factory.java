/*
 * Creates PaymentRepositoryImpl objects from two providers, a token use case and a payment
 * service, which are stored unresolved and read only when get() runs. create wraps the
 * constructor, and get() forwards the resolved values to newInstance, which also serves callers
 * that already hold both dependencies.
 */
package com.fensalio.happinesscalculator.data.remote.repository;

import com.fensalio.happinesscalculator.data.remote.PaymentService;
import com.fensalio.happinesscalculator.domain.use_cases.GetTokenUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentRepositoryImpl_Factory implements Factory<PaymentRepositoryImpl> {
  private final Provider<GetTokenUseCase> getTokenUseCaseProvider;

  private final Provider<PaymentService> paymentServiceProvider;

  public PaymentRepositoryImpl_Factory(Provider<GetTokenUseCase> getTokenUseCaseProvider,
      Provider<PaymentService> paymentServiceProvider) {
    this.getTokenUseCaseProvider = getTokenUseCaseProvider;
    this.paymentServiceProvider = paymentServiceProvider;
  }

  @Override
  public PaymentRepositoryImpl get() {
    // Every call produces a new repository, and the token use case is fetched before the payment
    // service.
    return newInstance(getTokenUseCaseProvider.get(), paymentServiceProvider.get());
  }

  public static PaymentRepositoryImpl_Factory create(
      Provider<GetTokenUseCase> getTokenUseCaseProvider,
      Provider<PaymentService> paymentServiceProvider) {
    return new PaymentRepositoryImpl_Factory(getTokenUseCaseProvider, paymentServiceProvider);
  }

  public static PaymentRepositoryImpl newInstance(GetTokenUseCase getTokenUseCase,
      PaymentService paymentService) {
    return new PaymentRepositoryImpl(getTokenUseCase, paymentService);
  }
}
