/*
 * Constructs ProfileViewModel objects for Dagger from a profile repository, a save-profile-picture
 * use case and a dispatcher provider. get() resolves the three stored providers on every call and
 * passes the results through newInstance. Each call therefore produces a fresh view model, while
 * the providers decide whether the dependencies are shared or newly made. The providers, set by
 * the constructor or by create(), are the factory's only state.
 */
package com.fensalio.happinesscalculator.ui.profile_screen;

import com.fensalio.happinesscalculator.domain.repository.ProfileRepository;
import com.fensalio.happinesscalculator.domain.use_cases.SaveProfilePictureUseCase;
import com.fensalio.happinesscalculator.utils.DispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<SaveProfilePictureUseCase> saveProfilePictureUseCaseProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public ProfileViewModel_Factory(Provider<ProfileRepository> profileRepositoryProvider,
      Provider<SaveProfilePictureUseCase> saveProfilePictureUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.saveProfilePictureUseCaseProvider = saveProfilePictureUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public ProfileViewModel get() {
    // Resolution follows the constructor's order: repository, then use case, then dispatcher.
    return newInstance(profileRepositoryProvider.get(), saveProfilePictureUseCaseProvider.get(), dispatchersProvider.get());
  }

  public static ProfileViewModel_Factory create(
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<SaveProfilePictureUseCase> saveProfilePictureUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new ProfileViewModel_Factory(profileRepositoryProvider, saveProfilePictureUseCaseProvider, dispatchersProvider);
  }

  public static ProfileViewModel newInstance(ProfileRepository profileRepository,
      SaveProfilePictureUseCase saveProfilePictureUseCase, DispatcherProvider dispatchers) {
    // Callers that already hold resolved dependencies can use this directly and skip the
    // providers.
    return new ProfileViewModel(profileRepository, saveProfilePictureUseCase, dispatchers);
  }
}
