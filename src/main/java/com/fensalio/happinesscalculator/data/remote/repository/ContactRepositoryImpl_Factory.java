/*
 * Supplies ContactRepositoryImpl objects from two stored providers, one for the contact service
 * and one for the token reader, and resolves both only inside get(). create is a static shortcut
 * for the constructor, and get() delegates to newInstance, which is the only place the repository
 * constructor is called.
 */
package com.fensalio.happinesscalculator.data.remote.repository;

import com.fensalio.happinesscalculator.data.remote.ContactService;
import com.fensalio.happinesscalculator.domain.use_cases.GetTokenUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactRepositoryImpl_Factory implements Factory<ContactRepositoryImpl> {
  private final Provider<ContactService> contactServiceProvider;

  private final Provider<GetTokenUseCase> getTokenUseCaseProvider;

  public ContactRepositoryImpl_Factory(Provider<ContactService> contactServiceProvider,
      Provider<GetTokenUseCase> getTokenUseCaseProvider) {
    this.contactServiceProvider = contactServiceProvider;
    this.getTokenUseCaseProvider = getTokenUseCaseProvider;
  }

  @Override
  public ContactRepositoryImpl get() {
    // The contact service is resolved before the token use case, and a fresh repository is built
    // on every call.
    return newInstance(contactServiceProvider.get(), getTokenUseCaseProvider.get());
  }

  public static ContactRepositoryImpl_Factory create(
      Provider<ContactService> contactServiceProvider,
      Provider<GetTokenUseCase> getTokenUseCaseProvider) {
    return new ContactRepositoryImpl_Factory(contactServiceProvider, getTokenUseCaseProvider);
  }

  public static ContactRepositoryImpl newInstance(ContactService contactService,
      GetTokenUseCase getTokenUseCase) {
    return new ContactRepositoryImpl(contactService, getTokenUseCase);
  }
}
