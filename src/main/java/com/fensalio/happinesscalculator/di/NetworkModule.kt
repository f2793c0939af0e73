package com.fensalio.happinesscalculator.di

import android.content.Context
import com.fensalio.happinesscalculator.R
import com.fensalio.happinesscalculator.data.remote.AuthService
import com.fensalio.happinesscalculator.data.remote.ContactService
import com.fensalio.happinesscalculator.data.remote.HomeService
import com.fensalio.happinesscalculator.data.remote.NotificationService
import com.fensalio.happinesscalculator.data.remote.PaymentService
import com.fensalio.happinesscalculator.data.remote.ProfileService
import com.fensalio.happinesscalculator.data.remote.TaskService
import com.fensalio.happinesscalculator.data.remote.TrackScoreService
import com.fensalio.happinesscalculator.utils.networkResult.NetworkResultCallAdapterFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Retrofit and the backend services it makes.
 */
@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    /**
     * The base URL is the string resource base_url; the system property "base_url", when set,
     * points it elsewhere (tests point it at the port their backend stand-in took).
     */
    @Provides
    @Singleton
    fun provideRetrofit(@ApplicationContext context: Context, okHttpClient: OkHttpClient): Retrofit =
        Retrofit.Builder()
            .baseUrl(System.getProperty("base_url") ?: context.getString(R.string.base_url))
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(NetworkResultCallAdapterFactory.create())
            .build()

    /**
     * retrofit.create returns a dynamic proxy. Injecting any service first builds the singleton
     * Retrofit, reading the base URL at that moment.
     */
    @Provides
    @Singleton
    fun provideAuthService(retrofit: Retrofit): AuthService = retrofit.create(AuthService::class.java)

    @Provides
    @Singleton
    fun provideHomeService(retrofit: Retrofit): HomeService = retrofit.create(HomeService::class.java)

    /**
     * The proxy checks each method's annotations when that method is first called.
     */
    @Provides
    @Singleton
    fun provideTaskService(retrofit: Retrofit): TaskService = retrofit.create(TaskService::class.java)

    @Provides
    @Singleton
    fun provideTrackScoreService(retrofit: Retrofit): TrackScoreService =
        retrofit.create(TrackScoreService::class.java)

    /**
     * Built from the same Retrofit as every other service, so it uses the same base URL and Gson
     * converter.
     */
    @Provides
    @Singleton
    fun provideNotificationService(retrofit: Retrofit): NotificationService =
        retrofit.create(NotificationService::class.java)

    @Provides
    @Singleton
    fun provideProfileService(retrofit: Retrofit): ProfileService = retrofit.create(ProfileService::class.java)

    @Provides
    @Singleton
    fun provideContactService(retrofit: Retrofit): ContactService = retrofit.create(ContactService::class.java)

    /**
     * Payment calls go through the same client and converter as the rest of the backend.
     */
    @Provides
    @Singleton
    fun providePaymentService(retrofit: Retrofit): PaymentService = retrofit.create(PaymentService::class.java)
}
