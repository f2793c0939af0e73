/*
 * Supplies ContactUsViewModel instances to Dagger by combining a ContactRepository with a
 * DispatcherProvider. Each dependency sits behind its own Provider; get() queries both on every
 * call and forwards them to newInstance, which invokes the constructor. create() wraps a pair of
 * providers into a factory, and newInstance also serves callers that already have the concrete
 * dependencies.
 */
package com.fensalio.happinesscalculator.ui.contact_us_screen;

import com.fensalio.happinesscalculator.domain.repository.ContactRepository;
import com.fensalio.happinesscalculator.utils.DispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactUsViewModel_Factory implements Factory<ContactUsViewModel> {
  /**
   * Looked up anew at each get(), so sharing of the repository depends on how its binding is
   * scoped.
   */
  private final Provider<ContactRepository> contactRepositoryProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public ContactUsViewModel_Factory(Provider<ContactRepository> contactRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.contactRepositoryProvider = contactRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ContactUsViewModel get() {
    // Argument order mirrors the constructor: contact repository, then dispatcher.
    return newInstance(contactRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static ContactUsViewModel_Factory create(
      Provider<ContactRepository> contactRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new ContactUsViewModel_Factory(contactRepositoryProvider, dispatcherProvider);
  }

  /**
   * Bypasses the providers; a changed constructor signature must be reflected here and in get().
   */
  public static ContactUsViewModel newInstance(ContactRepository contactRepository,
      DispatcherProvider dispatcherProvider) {
    return new ContactUsViewModel(contactRepository, dispatcherProvider);
  }
}
