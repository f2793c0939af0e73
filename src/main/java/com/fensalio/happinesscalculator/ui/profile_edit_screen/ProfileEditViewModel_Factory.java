/*
 * Builds ProfileEditViewModel objects for Dagger from four dependencies: a profile repository, a
 * bitmap-to-image conversion use case, a profile-picture lookup use case and a dispatcher
 * provider. Each get() call resolves all four providers and passes their results through
 * newInstance to the view model constructor, so every call returns a new instance. The factory's
 * only state is the four providers captured by the constructor or by create().
 */
package com.fensalio.happinesscalculator.ui.profile_edit_screen;

import com.fensalio.happinesscalculator.domain.repository.ProfileRepository;
import com.fensalio.happinesscalculator.domain.use_cases.ConvertBitmapToImageUseCase;
import com.fensalio.happinesscalculator.domain.use_cases.GetProfilePictureUseCase;
import com.fensalio.happinesscalculator.utils.DispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileEditViewModel_Factory implements Factory<ProfileEditViewModel> {
  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<ConvertBitmapToImageUseCase> convertBitmapToImageUseCaseProvider;

  private final Provider<GetProfilePictureUseCase> getProfilePictureUseCaseProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public ProfileEditViewModel_Factory(Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ConvertBitmapToImageUseCase> convertBitmapToImageUseCaseProvider,
      Provider<GetProfilePictureUseCase> getProfilePictureUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.convertBitmapToImageUseCaseProvider = convertBitmapToImageUseCaseProvider;
    this.getProfilePictureUseCaseProvider = getProfilePictureUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public ProfileEditViewModel get() {
    // All four providers are resolved on each call, in constructor order. Because the four types
    // differ, an argument in the wrong position fails to compile rather than passing the wrong
    // dependency.
    return newInstance(profileRepositoryProvider.get(), convertBitmapToImageUseCaseProvider.get(), getProfilePictureUseCaseProvider.get(), dispatchersProvider.get());
  }

  public static ProfileEditViewModel_Factory create(
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ConvertBitmapToImageUseCase> convertBitmapToImageUseCaseProvider,
      Provider<GetProfilePictureUseCase> getProfilePictureUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new ProfileEditViewModel_Factory(profileRepositoryProvider, convertBitmapToImageUseCaseProvider, getProfilePictureUseCaseProvider, dispatchersProvider);
  }

  public static ProfileEditViewModel newInstance(ProfileRepository profileRepository,
      ConvertBitmapToImageUseCase convertBitmapToImageUseCase,
      GetProfilePictureUseCase getProfilePictureUseCase, DispatcherProvider dispatchers) {
    // Each dependency passed in goes straight to the constructor, and newInstance does no other
    // work.
    return new ProfileEditViewModel(profileRepository, convertBitmapToImageUseCase, getProfilePictureUseCase, dispatchers);
  }
}
