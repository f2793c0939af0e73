/*
 * Provides one default OkHttpClient and one DispatcherProvider to the singleton component, each
 * created once and shared by everything that injects it.
 */
package com.fensalio.happinesscalculator.di

import com.fensalio.happinesscalculator.utils.DispatcherProvider
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient

/**
 * App-wide plumbing: the HTTP client and the coroutine dispatchers.
 */
@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    /**
     * No interceptors or timeouts are set, so the builder defaults apply to every service.
     */
    @Provides
    @Singleton
    fun provideOkHttpClient(): OkHttpClient = OkHttpClient.Builder().build()

    /**
     * The real Main, IO and Default dispatchers.
     */
    @Provides
    @Singleton
    fun provideDispatcherProvider(): DispatcherProvider = object : DispatcherProvider {
        // Each getter returns the matching kotlinx Dispatchers object, so code that injects a
        // DispatcherProvider runs on the real main, IO and default pools.
        override val main: CoroutineDispatcher get() = Dispatchers.Main
        override val io: CoroutineDispatcher get() = Dispatchers.IO
        override val default: CoroutineDispatcher get() = Dispatchers.Default
    }
}
