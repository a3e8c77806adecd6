package com.brasaren.smartwater.base.hilt

import com.brasaren.smartwater.base.api.ActionApiService
import com.brasaren.smartwater.base.api.AlertApiService
import com.brasaren.smartwater.base.api.DeviceApiService
import com.brasaren.smartwater.base.api.FloAlertService
import com.brasaren.smartwater.base.api.FloApiService
import com.brasaren.smartwater.base.api.FloApiServiceV2
import com.brasaren.smartwater.base.api.FloByMoenApiServiceV3
import com.brasaren.smartwater.base.api.FloFixtureService
import com.brasaren.smartwater.base.api.FloLinkingApiService
import com.brasaren.smartwater.base.api.HydApiService
import com.brasaren.smartwater.base.api.InspirationApiService
import com.brasaren.smartwater.base.api.IrrigationApiService
import com.brasaren.smartwater.base.api.LambdaAlertApiService
import com.brasaren.smartwater.base.api.LambdaAuthApiService
import com.brasaren.smartwater.base.api.LambdaDeviceApiService
import com.brasaren.smartwater.base.api.LambdaDeviceOverviewService
import com.brasaren.smartwater.base.api.LambdaInstallationApiService
import com.brasaren.smartwater.base.api.LambdaLocationApiService
import com.brasaren.smartwater.base.api.LambdaMainApiService
import com.brasaren.smartwater.base.api.LambdaNabApiService
import com.brasaren.smartwater.base.api.LambdaNabLyhApiService
import com.brasaren.smartwater.base.api.LambdaPresetApiService
import com.brasaren.smartwater.base.api.LambdaProvApiService
import com.brasaren.smartwater.base.api.LambdaSessionApiService
import com.brasaren.smartwater.base.api.LambdaUsageApiService
import com.brasaren.smartwater.base.api.LambdaUserApiService
import com.brasaren.smartwater.base.api.LearnApiService
import com.brasaren.smartwater.base.api.LocationApiService
import com.brasaren.smartwater.base.api.PukApiService
import com.brasaren.smartwater.base.api.TermsOfUseApiService
import com.brasaren.smartwater.base.api.UbmApiService
import com.brasaren.smartwater.base.api.UsageApiService
import com.brasaren.smartwater.base.api.UserApiServiceV2
import com.brasaren.smartwater.base.api.VakApiService
import com.brasaren.smartwater.base.api.VakApiServiceNotification
import com.brasaren.smartwater.base.api.VoiceAssistantService
import com.brasaren.smartwater.base.api.WeatherApiService

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Named
import javax.inject.Singleton

import retrofit2.Retrofit

/**
 * Main API Module for the application. This module is used to create all API services.
 */
@Module
@InstallIn(SingletonComponent::class)
object ApiModule {
    /**
     * Provide the [InspirationApiService] instance.
     */
    @Provides
    @Singleton
    fun provideInspirationApiService(@RetrofitModule.LambdaProxyRetrofitClient retrofit: Retrofit): InspirationApiService {
        // Retrofit.create returns a proxy that turns each interface method into an HTTP call. The
        // Lambda proxy Retrofit supplies the base URL and client, and @Singleton keeps one proxy
        // per process.
        return retrofit.create(InspirationApiService::class.java)
    }

    /**
     * Provide the [VakApiService] instance.
     */
    @Provides
    @Singleton
    fun provideVakApiService(retrofit: Retrofit): VakApiService {
        // Built on the unqualified Retrofit. VakApiServiceNotification below uses the "lambda"
        // instance instead, so moving endpoints between the two interfaces changes which host
        // serves them.
        return retrofit.create(VakApiService::class.java)
    }

    /**
     * Provide the [UbmApiService] instance.
     */
    @Provides
    @Singleton
    fun provideUbmApiService(retrofit: Retrofit): UbmApiService {
        // Built on the unqualified Retrofit, the same instance as VakApiService.
        return retrofit.create(UbmApiService::class.java)
    }

    /**
     * Provide the [PukApiService] instance.
     */
    @Provides
    @Singleton
    fun providePukApiService(@RetrofitModule.PukRetrofitClient retrofit: Retrofit): PukApiService {
        // Built on the puck's Retrofit.
        return retrofit.create(PukApiService::class.java)
    }

    /**
     * Provide the [FloApiService] instance.
     */
    @Provides
    @Singleton
    fun provideFloApiService(@RetrofitModule.FloRetrofitClient retrofit: Retrofit): FloApiService {
        // FloApiService and FloApiServiceV2 share the Flo base URL. Their version suffixes
        // therefore come from the paths declared in each interface, not from a separate base URL.
        return retrofit.create(FloApiService::class.java)
    }

    /**
     * Provide the [FloApiServiceV2] instance.
     */
    @Provides
    @Singleton
    fun provideFloApiServiceV2(@RetrofitModule.FloRetrofitClientV2 retrofit: Retrofit): FloApiServiceV2 {
        // Same base URL as FloApiService, without the LiveData call adapter. The two are separate
        // interfaces, so each gets its own singleton proxy.
        return retrofit.create(FloApiServiceV2::class.java)
    }

    /**
     * Provide the [FloFixtureService] instance.
     */
    @Provides
    @Singleton
    fun provideFloFixtureService(@RetrofitModule.FloRetrofitClientV2 retrofit: Retrofit): FloFixtureService {
        return retrofit.create(FloFixtureService::class.java)
    }

    /**
     * Provide the [FloAlertService] instance.
     */
    @Provides
    @Singleton
    fun provideFloAlertService(@RetrofitModule.FloRetrofitClientV2 retrofit: Retrofit): FloAlertService {
        // Built on the Flo Retrofit, unlike LambdaAlertApiService, which uses the "lambda"
        // instance.
        return retrofit.create(FloAlertService::class.java)
    }

    /**
     * Provide the [FloLinkingApiService] instance.
     */
    @Provides
    @Singleton
    fun provideFloLinkingApiService(@RetrofitModule.MoenIoTRetrofitClient retrofit: Retrofit): FloLinkingApiService {
        return retrofit.create(FloLinkingApiService::class.java)
    }

    /**
     * Provide the [FloByMoenApiServiceV3] instance.
     */
    @Provides
    @Singleton
    fun provideFloByMoenApiServiceV3(@RetrofitModule.MoenIoTRetrofitClientV3 retrofit: Retrofit): FloByMoenApiServiceV3 {
        // Built on the Moen IoT v3 Retrofit.
        return retrofit.create(FloByMoenApiServiceV3::class.java)
    }

    /**
     * Provide the [HydApiService] instance.
     */
    @Provides
    @Singleton
    fun provideHydApiService(@RetrofitModule.MoenIoTRetrofitClientV3 retrofit: Retrofit): HydApiService {
        return retrofit.create(HydApiService::class.java)
    }

    /**
     * Provide the [IrrigationApiService] instance.
     */
    @Provides
    @Singleton
    fun provideIrrigationApiService(@RetrofitModule.MoenIoTRetrofitClientV3 retrofit: Retrofit): IrrigationApiService {
        return retrofit.create(IrrigationApiService::class.java)
    }

    /**
     * Provide the [WeatherApiService] instance.
     */
    @Provides
    @Singleton
    fun provideWeatherApiService(@RetrofitModule.MoenIoTRetrofitClientV3 retrofit: Retrofit): WeatherApiService {
        return retrofit.create(WeatherApiService::class.java)
    }

    /**
     * Provide the [UsageApiService] instance.
     */
    @Provides
    @Singleton
    fun provideUsageApiService(@RetrofitModule.MoenIoTRetrofitClientV3 retrofit: Retrofit): UsageApiService {
        return retrofit.create(UsageApiService::class.java)
    }

    /**
     * Provide the [TermsOfUseApiService] instance.
     */
    @Provides
    @Singleton
    fun provideTermsOfUseApiService(@RetrofitModule.MoenIoTRetrofitClient retrofit: Retrofit): TermsOfUseApiService {
        return retrofit.create(TermsOfUseApiService::class.java)
    }

    /**
     * Provide the [UserApiServiceV2] instance.
     */
    @Provides
    @Singleton
    fun provideUserApiServiceV2(@Named("registration") retrofit: Retrofit): UserApiServiceV2 {
        // This is the only service built on the "registration" Retrofit. Switching it to the
        // default instance would send these calls to whatever host and client that instance is
        // configured with.
        return retrofit.create(UserApiServiceV2::class.java)
    }

    /**
     * Provide the [LambdaAlertApiService] instance.
     */
    @Provides
    @Singleton
    fun provideLambdaAlertApiService(@Named("lambda") retrofit: Retrofit): LambdaAlertApiService {
        // Uses the "lambda" Retrofit. AlertApiService below uses the Moen IoT one, so the two
        // alert interfaces are not interchangeable.
        return retrofit.create(LambdaAlertApiService::class.java)
    }

    /**
     * Provide the [AlertApiService] instance.
     */
    @Provides
    @Singleton
    fun provideAlertApiService(@RetrofitModule.MoenIoTRetrofitClientV3 retrofit: Retrofit): AlertApiService {
        return retrofit.create(AlertApiService::class.java)
    }

    /**
     * Provide the [VoiceAssistantService] instance.
     */
    @Provides
    @Singleton
    fun provideVoiceAssistantService(@RetrofitModule.MoenIoTRetrofitClientV3 retrofit: Retrofit): VoiceAssistantService {
        return retrofit.create(VoiceAssistantService::class.java)
    }

    /**
     * Provide the [LambdaAuthApiService] instance.
     */
    @Provides
    @Singleton
    fun provideLambdaAuthApiService(
        @Named("lambda") retrofit: Retrofit
    ): LambdaAuthApiService {
        // Every Lambda* service is built on the "lambda" qualified Retrofit. A new Lambda*
        // interface needs the same @Named("lambda") qualifier to reach the same host.
        return retrofit.create(LambdaAuthApiService::class.java)
    }

    /**
     * Provide the [LambdaDeviceApiService] instance.
     */
    @Provides
    @Singleton
    fun provideLambdaDeviceApiService(
        @Named("lambda") retrofit: Retrofit
    ): LambdaDeviceApiService {
        return retrofit.create(LambdaDeviceApiService::class.java)
    }

    /**
     * Provide the [DeviceApiService] instance.
     */
    @Provides
    @Singleton
    fun provideDeviceApiService(
        @RetrofitModule.LambdaProxyRetrofitClient retrofit: Retrofit
    ): DeviceApiService {
        // DeviceApiService uses the Lambda proxy Retrofit, while LambdaDeviceApiService uses
        // "lambda".
        return retrofit.create(DeviceApiService::class.java)
    }

    /**
     * Provide the [LambdaDeviceOverviewService] instance.
     */
    @Provides
    @Singleton
    fun provideLambdaDeviceOverviewService(
        @Named("lambda") retrofit: Retrofit
    ): LambdaDeviceOverviewService {
        return retrofit.create(LambdaDeviceOverviewService::class.java)
    }

    /**
     * Provide the [LambdaInstallationApiService] instance.
     */
    @Provides
    @Singleton
    fun provideLambdaInstallationApiService(
        @Named("lambda") retrofit: Retrofit
    ): LambdaInstallationApiService {
        return retrofit.create(LambdaInstallationApiService::class.java)
    }

    /**
     * Provide the [LearnApiService] instance.
     */
    @Provides
    @Singleton
    fun provideLearnApiService(@RetrofitModule.MoenIoTRetrofitClient retrofit: Retrofit): LearnApiService {
        return retrofit.create(LearnApiService::class.java)
    }

    /**
     * Provide the [ActionApiService] instance.
     */
    @Provides
    @Singleton
    fun provideActionApiService(@RetrofitModule.MoenIoTRetrofitClient retrofit: Retrofit): ActionApiService {
        return retrofit.create(ActionApiService::class.java)
    }

    /**
     * Provide the [LambdaLocationApiService] instance.
     */
    @Provides
    @Singleton
    fun provideLambdaLocationApiService(
        @Named("lambda") retrofit: Retrofit
    ): LambdaLocationApiService {
        return retrofit.create(LambdaLocationApiService::class.java)
    }

    /**
     * Provide the [LambdaMainApiService] instance.
     */
    @Provides
    @Singleton
    fun provideLambdaMainApiService(@Named("lambda") retrofit: Retrofit): LambdaMainApiService {
        return retrofit.create(LambdaMainApiService::class.java)
    }

    /**
     * Provide the [LambdaNabApiService] instance.
     */
    @Provides
    @Singleton
    fun provideLambdaNabApiService(@Named("lambda") retrofit: Retrofit): LambdaNabApiService {
        return retrofit.create(LambdaNabApiService::class.java)
    }

    /**
     * Provide the [LambdaNabLyhApiService] instance.
     */
    @Provides
    @Singleton
    fun provideLambdaNabLyhApiService(
        @Named("lambda") retrofit: Retrofit
    ): LambdaNabLyhApiService {
        return retrofit.create(LambdaNabLyhApiService::class.java)
    }

    /**
     * Provide the [LambdaPresetApiService] instance.
     */
    @Provides
    @Singleton
    fun provideLambdaPresetApiService(
        @Named("lambda") retrofit: Retrofit
    ): LambdaPresetApiService {
        return retrofit.create(LambdaPresetApiService::class.java)
    }

    /**
     * Provide the [LambdaProvApiService] instance.
     */
    @Provides
    @Singleton
    fun provideLambdaProvApiService(
        @Named("lambda") retrofit: Retrofit
    ): LambdaProvApiService {
        return retrofit.create(LambdaProvApiService::class.java)
    }

    /**
     * Provide the [LambdaSessionApiService] instance.
     */
    @Provides
    @Singleton
    fun provideLambdaSessionApiService(
        @Named("lambda") retrofit: Retrofit
    ): LambdaSessionApiService {
        return retrofit.create(LambdaSessionApiService::class.java)
    }

    /**
     * Provide the [LambdaUsageApiService] instance.
     */
    @Provides
    @Singleton
    fun provideLambdaUsageApiService(
        @Named("lambda") retrofit: Retrofit
    ): LambdaUsageApiService {
        return retrofit.create(LambdaUsageApiService::class.java)
    }

    /**
     * Provide the [LambdaUserApiService] instance.
     */
    @Provides
    @Singleton
    fun provideLambdaUserApiService(
        @Named("lambda") retrofit: Retrofit
    ): LambdaUserApiService {
        return retrofit.create(LambdaUserApiService::class.java)
    }

    /**
     * Goes through the "lambda" Retrofit even though VakApiService uses the unqualified one. Keep
     * this qualifier when editing, or notification calls move to the other host.
     */
    @Provides
    @Singleton
    fun provideVakApiServiceNotification(
        @Named("lambda") retrofit: Retrofit
    ): VakApiServiceNotification {
        return retrofit.create(VakApiServiceNotification::class.java)
    }

    /**
     * Provide the [LocationApiService] instance.
     */
    @Provides
    @Singleton
    fun provideLocationApiService(@RetrofitModule.MoenIoTRetrofitClientV3 retrofit: Retrofit): LocationApiService {
        // Built on the Moen IoT v3 Retrofit, whereas LambdaLocationApiService uses "lambda".
        return retrofit.create(LocationApiService::class.java)
    }
}
