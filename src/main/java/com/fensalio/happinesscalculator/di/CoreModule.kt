/*
 * Supplies one TokenManager built from the application context and wraps it in use cases for the
 * token, the profile picture URL and the skip-splash flag. Only the TokenManager is scoped as a
 * singleton. The use-case bindings are unscoped, so each injection gets a new use-case object, but
 * all of them reach the same TokenManager and so see the same stored values.
 * ConvertBitmapToImageUseCase takes the context itself instead of the manager.
 */
package com.fensalio.happinesscalculator.di

import android.content.Context
import com.fensalio.happinesscalculator.data.persistance.TokenManager
import com.fensalio.happinesscalculator.domain.use_cases.ClearProfilePictureUrlUseCase
import com.fensalio.happinesscalculator.domain.use_cases.ClearShouldSkipSplashUseCase
import com.fensalio.happinesscalculator.domain.use_cases.ClearTokenUseCase
import com.fensalio.happinesscalculator.domain.use_cases.ConvertBitmapToImageUseCase
import com.fensalio.happinesscalculator.domain.use_cases.GetProfilePictureUseCase
import com.fensalio.happinesscalculator.domain.use_cases.GetTokenUseCase
import com.fensalio.happinesscalculator.domain.use_cases.ReadSkipSplashBoolUseCase
import com.fensalio.happinesscalculator.domain.use_cases.SaveProfilePictureUseCase
import com.fensalio.happinesscalculator.domain.use_cases.SaveTokenUseCase
import com.fensalio.happinesscalculator.domain.use_cases.WriteSkipSplashBoolUseCase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * The token store, made from the application context, and the use cases around it.
 */
@Module
@InstallIn(SingletonComponent::class)
object CoreModule {

    /**
     * Singleton so a save through one use case is seen by every reader. The application context
     * keeps the manager from holding any activity.
     */
    @Provides
    @Singleton
    fun provideTokenManager(@ApplicationContext context: Context): TokenManager = TokenManager(context)

    /**
     * Needs the context rather than the TokenManager, and gets a new instance on each injection.
     */
    @Provides
    fun provideConvertBitmapToImageUseCase(@ApplicationContext context: Context): ConvertBitmapToImageUseCase =
        ConvertBitmapToImageUseCase(context)

    /**
     * Save, clear and get for the token share the one TokenManager, so clearing is visible to the
     * next get.
     */
    @Provides
    fun provideSaveTokenUseCase(tokenManager: TokenManager): SaveTokenUseCase = SaveTokenUseCase(tokenManager)

    @Provides
    fun provideClearTokenUseCase(tokenManager: TokenManager): ClearTokenUseCase = ClearTokenUseCase(tokenManager)

    @Provides
    fun provideGetTokenUseCase(tokenManager: TokenManager): GetTokenUseCase = GetTokenUseCase(tokenManager)

    /**
     * The profile picture use cases store and read through the same TokenManager as the token.
     */
    @Provides
    fun provideSaveProfilePictureUseCase(tokenManager: TokenManager): SaveProfilePictureUseCase =
        SaveProfilePictureUseCase(tokenManager)

    @Provides
    fun provideGetProfilePictureUseCase(tokenManager: TokenManager): GetProfilePictureUseCase =
        GetProfilePictureUseCase(tokenManager)

    @Provides
    fun provideClearProfilePictureUseCase(tokenManager: TokenManager): ClearProfilePictureUrlUseCase =
        ClearProfilePictureUrlUseCase(tokenManager)

    /**
     * Read, write and clear of the skip-splash flag all target one stored value.
     */
    @Provides
    fun provideReadSkipSplashBoolUseCase(tokenManager: TokenManager): ReadSkipSplashBoolUseCase =
        ReadSkipSplashBoolUseCase(tokenManager)

    @Provides
    fun provideWriteSkipSplashBoolUseCase(tokenManager: TokenManager): WriteSkipSplashBoolUseCase =
        WriteSkipSplashBoolUseCase(tokenManager)

    /**
     * Dagger matches bindings by return type, so this method's name need not match
     * ClearShouldSkipSplashUseCase.
     */
    @Provides
    fun provideClearSkipSplashBoolUseCase(tokenManager: TokenManager): ClearShouldSkipSplashUseCase =
        ClearShouldSkipSplashUseCase(tokenManager)
}
