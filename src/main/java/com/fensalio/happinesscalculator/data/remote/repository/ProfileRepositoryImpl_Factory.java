/*
 * Assembles ProfileRepositoryImpl objects from five providers: the profile service, a token
 * reader, and three use cases that clear the stored token, the profile picture URL and the
 * skip-splash flag. The constructor and static create only keep the providers, so no dependency is
 * resolved until get() is called. get() then resolves all five in declaration order and passes
 * them to newInstance. newInstance is the only code here that calls the repository constructor,
 * and it can also be used directly when the dependencies are already at hand.
 */
package com.fensalio.happinesscalculator.data.remote.repository;

import com.fensalio.happinesscalculator.data.remote.ProfileService;
import com.fensalio.happinesscalculator.domain.use_cases.ClearProfilePictureUrlUseCase;
import com.fensalio.happinesscalculator.domain.use_cases.ClearShouldSkipSplashUseCase;
import com.fensalio.happinesscalculator.domain.use_cases.ClearTokenUseCase;
import com.fensalio.happinesscalculator.domain.use_cases.GetTokenUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileRepositoryImpl_Factory implements Factory<ProfileRepositoryImpl> {
  private final Provider<ProfileService> profileServiceProvider;

  private final Provider<GetTokenUseCase> getTokenUseCaseProvider;

  private final Provider<ClearTokenUseCase> clearTokenUseCaseProvider;

  private final Provider<ClearProfilePictureUrlUseCase> clearProfilePictureUrlUseCaseProvider;

  private final Provider<ClearShouldSkipSplashUseCase> clearShouldSkipSplashUseCaseProvider;

  /**
   * Providers are stored as given, with no null checks, so a null provider fails only when get()
   * dereferences it.
   */
  public ProfileRepositoryImpl_Factory(Provider<ProfileService> profileServiceProvider,
      Provider<GetTokenUseCase> getTokenUseCaseProvider,
      Provider<ClearTokenUseCase> clearTokenUseCaseProvider,
      Provider<ClearProfilePictureUrlUseCase> clearProfilePictureUrlUseCaseProvider,
      Provider<ClearShouldSkipSplashUseCase> clearShouldSkipSplashUseCaseProvider) {
    this.profileServiceProvider = profileServiceProvider;
    this.getTokenUseCaseProvider = getTokenUseCaseProvider;
    this.clearTokenUseCaseProvider = clearTokenUseCaseProvider;
    this.clearProfilePictureUrlUseCaseProvider = clearProfilePictureUrlUseCaseProvider;
    this.clearShouldSkipSplashUseCaseProvider = clearShouldSkipSplashUseCaseProvider;
  }

  @Override
  public ProfileRepositoryImpl get() {
    // Each provider is asked once per call, so a provider that creates objects yields fresh ones
    // for each repository, and the repository itself is always newly constructed.
    return newInstance(profileServiceProvider.get(), getTokenUseCaseProvider.get(), clearTokenUseCaseProvider.get(), clearProfilePictureUrlUseCaseProvider.get(), clearShouldSkipSplashUseCaseProvider.get());
  }

  public static ProfileRepositoryImpl_Factory create(
      Provider<ProfileService> profileServiceProvider,
      Provider<GetTokenUseCase> getTokenUseCaseProvider,
      Provider<ClearTokenUseCase> clearTokenUseCaseProvider,
      Provider<ClearProfilePictureUrlUseCase> clearProfilePictureUrlUseCaseProvider,
      Provider<ClearShouldSkipSplashUseCase> clearShouldSkipSplashUseCaseProvider) {
    return new ProfileRepositoryImpl_Factory(profileServiceProvider, getTokenUseCaseProvider, clearTokenUseCaseProvider, clearProfilePictureUrlUseCaseProvider, clearShouldSkipSplashUseCaseProvider);
  }

  /**
   * The parameters follow the ProfileRepositoryImpl constructor order: the service, the token
   * reader, then the three clearing use cases.
   */
  public static ProfileRepositoryImpl newInstance(ProfileService profileService,
      GetTokenUseCase getTokenUseCase, ClearTokenUseCase clearTokenUseCase,
      ClearProfilePictureUrlUseCase clearProfilePictureUrlUseCase,
      ClearShouldSkipSplashUseCase clearShouldSkipSplashUseCase) {
    return new ProfileRepositoryImpl(profileService, getTokenUseCase, clearTokenUseCase, clearProfilePictureUrlUseCase, clearShouldSkipSplashUseCase);
  }
}
