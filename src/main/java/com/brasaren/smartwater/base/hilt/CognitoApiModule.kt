/*
 * Builds the Cognito user API proxy from the Retrofit bound under @Named("cognito"). Being a class
 * rather than an object, the module has an instance that Hilt creates before calling this
 * provider.
 */
package com.brasaren.smartwater.base.hilt

import com.brasaren.smartwater.base.api.CognitoUserApiService

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Named
import javax.inject.Singleton

import retrofit2.Retrofit

/**
 * Api module for all cognito calls.
 */
@Module
@InstallIn(SingletonComponent::class)
class CognitoApiModule {

    /**
     * Provide [CognitoUserApiService] instance.
     */
    @Provides
    @Singleton
    fun provideCognitoUserApiService(
        @Named("cognito") retrofit: Retrofit
    ): CognitoUserApiService {
        // The "cognito" Retrofit fixes the base URL and client, and @Singleton keeps one proxy per
        // component.
        return retrofit.create(CognitoUserApiService::class.java)
    }
}
