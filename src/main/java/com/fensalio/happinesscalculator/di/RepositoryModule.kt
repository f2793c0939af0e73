/*
 * Maps each of the eight repository interfaces to its implementation class. The methods are
 * abstract @Binds with no body: Dagger supplies the implementation wherever the interface is
 * injected, so each implementation must be one Hilt can construct. Each binding is a singleton, so
 * every injection point of an interface shares one implementation instance for the application's
 * life.
 */
package com.fensalio.happinesscalculator.di

import com.fensalio.happinesscalculator.data.remote.repository.AuthRepositoryImpl
import com.fensalio.happinesscalculator.data.remote.repository.ContactRepositoryImpl
import com.fensalio.happinesscalculator.data.remote.repository.HomeRepositoryImpl
import com.fensalio.happinesscalculator.data.remote.repository.NotificationRepositoryImpl
import com.fensalio.happinesscalculator.data.remote.repository.PaymentRepositoryImpl
import com.fensalio.happinesscalculator.data.remote.repository.ProfileRepositoryImpl
import com.fensalio.happinesscalculator.data.remote.repository.TaskRepositoryImpl
import com.fensalio.happinesscalculator.data.remote.repository.TrackScoreRepositoryImpl
import com.fensalio.happinesscalculator.domain.repository.AuthRepository
import com.fensalio.happinesscalculator.domain.repository.ContactRepository
import com.fensalio.happinesscalculator.domain.repository.HomeRepository
import com.fensalio.happinesscalculator.domain.repository.NotificationRepository
import com.fensalio.happinesscalculator.domain.repository.PaymentRepository
import com.fensalio.happinesscalculator.domain.repository.ProfileRepository
import com.fensalio.happinesscalculator.domain.repository.TaskRepository
import com.fensalio.happinesscalculator.domain.repository.TrackScoreRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Binds each repository interface to its implementation.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class RepositoryModule {

    /**
     * The singleton scope sits on the interface binding, so AuthRepository resolves to the same
     * instance everywhere it is injected.
     */
    @Binds
    @Singleton
    abstract fun bindAuthRepository(impl: AuthRepositoryImpl): AuthRepository

    @Binds
    @Singleton
    abstract fun bindHomeRepository(impl: HomeRepositoryImpl): HomeRepository

    /**
     * Callers depend on TaskRepository only. Switching to another implementation means changing
     * this parameter type.
     */
    @Binds
    @Singleton
    abstract fun bindTaskRepository(impl: TaskRepositoryImpl): TaskRepository

    @Binds
    @Singleton
    abstract fun bindTrackScoreRepository(impl: TrackScoreRepositoryImpl): TrackScoreRepository

    /**
     * The parameter type must implement the return type, or Dagger rejects the binding.
     */
    @Binds
    @Singleton
    abstract fun bindNotificationRepository(impl: NotificationRepositoryImpl): NotificationRepository

    @Binds
    @Singleton
    abstract fun bindProfileRepository(impl: ProfileRepositoryImpl): ProfileRepository

    @Binds
    @Singleton
    abstract fun bindContactRepository(impl: ContactRepositoryImpl): ContactRepository

    /**
     * The payment repository is bound with the same singleton scope as the other seven.
     */
    @Binds
    @Singleton
    abstract fun bindPaymentRepository(impl: PaymentRepositoryImpl): PaymentRepository
}
