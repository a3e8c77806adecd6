/*
 * Tells Hilt how to build RegistrationApiService: it takes the Retrofit bound under
 * @Named("registration") and creates one implementation of the interface, kept as a singleton for
 * the app's lifetime.
 */
package com.brasaren.smartwater.base.hilt

import com.brasaren.smartwater.base.api.RegistrationApiService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
class RegistrationModule {

    @Provides
    @Singleton
    fun provideRegistrationApiService(@Named("registration") retrofit: Retrofit): RegistrationApiService {
        return retrofit.create(RegistrationApiService::class.java)
    }
}
