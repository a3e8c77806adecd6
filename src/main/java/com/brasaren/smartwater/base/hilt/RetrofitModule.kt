/*
 * Builds the app's Retrofit and OkHttp instances for Hilt, one per backend or local device, told
 * apart by qualifier annotations and @Named strings. Two base clients feed the rest: the
 * unqualified singleton OkHttpClient with plain timeouts, and the authorized client that adds
 * MoenInterceptor and MoenAuthenticator. Most Retrofit providers derive a client from one of these
 * with newBuilder, append a BASIC logging interceptor, and pair it with a Gson converter that
 * reads dates through DateAdapter. The variants differ in base URL, Gson leniency and call
 * adapter, and the call adapter decides whether service methods may return LiveData.
 */
package com.brasaren.smartwater.base.hilt

import com.google.gson.GsonBuilder
import com.brasaren.smartwater.base.utils.COGNITO_BASE_URL
import com.brasaren.smartwater.base.utils.FLO_BASE_API_ENDPOINT
import com.brasaren.smartwater.base.utils.LiveDataCallAdapterFactory
import com.brasaren.smartwater.base.utils.MOEN_BASE_URL
import com.brasaren.smartwater.base.utils.MOEN_IOT_BASE_URL
import com.brasaren.smartwater.base.utils.MoenAuthenticator
import com.brasaren.smartwater.base.utils.MoenInterceptor
import com.brasaren.smartwater.base.utils.RestLiveDataCallAdapterFactory
import com.brasaren.smartwater.base.utils.gson.DateAdapter
import com.brasaren.smartwater.base.utils.unsafeOkHttpClient
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Qualifier
import javax.inject.Singleton
import kotlin.annotation.AnnotationRetention
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Declared as an object so Hilt can call the providers without creating a module instance.
 */
@Module
@InstallIn(SingletonComponent::class)
object RetrofitModule {
    /**
     * Not scoped, so each injection of this qualifier builds a new Retrofit and a new derived
     * client; with no call adapter, services made from it can only use Retrofit's built-in return
     * types such as Call or suspend functions.
     */
    @Provides
    @LambdaProxyRetrofitClient
    fun provideLambdaProxyRetrofitClient(@AuthorizedMoenOkHttpClient okHttpClient: OkHttpClient): Retrofit {
        // Logging Interceptor
        val interceptor = HttpLoggingInterceptor()
        // BASIC logs only the request line and the response status line with body size, not
        // headers or bodies.
        interceptor.level = HttpLoggingInterceptor.Level.BASIC

        // newBuilder keeps the Moen interceptor and authenticator and shares the source client's
        // connection pool; the logging interceptor is appended after MoenInterceptor, so it sees
        // each request after that interceptor has handled it.
        val client = okHttpClient.newBuilder()
            .addInterceptor(interceptor)
            .build()

        return Retrofit.Builder().baseUrl(MOEN_BASE_URL).client(client)
            .addConverterFactory(
                GsonConverterFactory.create(
                    GsonBuilder()
                        .setLenient()
                        .registerTypeAdapter(Date::class.java, DateAdapter())
                        .create()
                )
            )
            .build()
    }

    /**
     * Unscoped, so every consumer gets its own client; OkHttp calls the authenticator when a
     * response comes back 401, and only the connect timeout is raised to 30 s while read and write
     * keep OkHttp's defaults.
     */
    @Provides
    @AuthorizedMoenOkHttpClient
    fun provideAuthorizedMoenOkHttpClient(
        moenInterceptor: MoenInterceptor,
        authenticator: MoenAuthenticator
    ): OkHttpClient {
        return OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(moenInterceptor)
            .authenticator(authenticator)
            .build()
    }

    /**
     * The only unqualified singleton Retrofit, so any plain Retrofit injection receives it; its
     * host is written out here rather than taken from getUbmBaseUrl, so changing one does not
     * change the other.
     */
    @Provides
    @Singleton
    fun getRetrofit(): Retrofit {
        return Retrofit.Builder()
            .baseUrl("http://192.168.10.1")
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(LiveDataCallAdapterFactory())
            // The devices' access points serve self-signed certificates at fixed IPs.
            .client(unsafeOkHttpClient())
            .build()
    }

    /**
     * The only unqualified OkHttpClient; the registration, Flo, PUK, cognito and lambda builders
     * all start from this singleton, so clients made with newBuilder share its connection pool and
     * dispatcher.
     */
    @Provides
    @Singleton
    fun provideOkHttpClient(): OkHttpClient {
        return OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build()
    }

    /**
     * Consumed by RegistrationModule; Gson is left strict here, so malformed JSON fails to parse,
     * and the LiveData adapter lets service methods return LiveData.
     */
    @Provides
    @Named("registration")
    fun provideRegistrationRetrofit(okHttpClient: OkHttpClient): Retrofit {
        val interceptor = HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.BASIC
        }

        val client = okHttpClient.newBuilder()
            .addInterceptor(interceptor)
            .build()

        return Retrofit.Builder()
            .baseUrl(MOEN_BASE_URL)
            .client(client)
            .addConverterFactory(
                GsonConverterFactory.create(
                    GsonBuilder()
                        .registerTypeAdapter(Date::class.java, DateAdapter())
                        .create()
                )
            )
            .addCallAdapterFactory(LiveDataCallAdapterFactory())
            .build()
    }

    /**
     * Same host as the V2 variant below, but with strict Gson and the LiveData adapter.
     */
    @Provides
    @FloRetrofitClient
    fun provideFloRetrofit(okHttpClient: OkHttpClient): Retrofit {
        val interceptor = HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BASIC }

        val client = okHttpClient.newBuilder()
            .addInterceptor(interceptor)
            .build()

        return Retrofit.Builder()
            .baseUrl(FLO_BASE_API_ENDPOINT)
            .client(client)
            .addConverterFactory(
                GsonConverterFactory.create(
                    GsonBuilder()
                        .registerTypeAdapter(Date::class.java, DateAdapter())
                        .create()
                )
            )
            .addCallAdapterFactory(LiveDataCallAdapterFactory())
            .build()
    }

    /**
     * Shares the Flo host but accepts lenient JSON and has no call adapter, so its services use
     * Retrofit's built-in return types.
     */
    @Provides
    @FloRetrofitClientV2
    fun provideFloRetrofitV2(okHttpClient: OkHttpClient): Retrofit {
        val interceptor = HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BASIC }

        val client = okHttpClient.newBuilder()
            .addInterceptor(interceptor)
            .build()

        return Retrofit.Builder()
            .baseUrl(FLO_BASE_API_ENDPOINT)
            .client(client)
            .addConverterFactory(
                GsonConverterFactory.create(
                    GsonBuilder()
                        .setLenient()
                        .registerTypeAdapter(Date::class.java, DateAdapter())
                        .create()
                )
            )
            .build()
    }

    @Provides
    @PukRetrofitClient
    fun providePukRetrofit(okHttpClient: OkHttpClient): Retrofit {
        val interceptor = HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BASIC }

        val client = okHttpClient.newBuilder()
            .addInterceptor(interceptor)
            .build()

        // Calls getPukBaseUrl directly, so this Retrofit and the @Named("pukBaseUrl") string
        // always name the same host.
        return Retrofit.Builder()
            .baseUrl(getPukBaseUrl())
            .client(client)
            .addConverterFactory(
                GsonConverterFactory.create(
                    GsonBuilder()
                        .registerTypeAdapter(Date::class.java, DateAdapter())
                        .create()
                )
            )
            .addCallAdapterFactory(LiveDataCallAdapterFactory())
            .build()
    }

    @Provides
    @Named("cognito")
    fun provideCognitoRetrofit(okHttpClient: OkHttpClient): Retrofit {
        // Passes the shared client through unchanged, so cognito calls get no logging interceptor.
        return Retrofit.Builder()
            .baseUrl(COGNITO_BASE_URL)
            .client(okHttpClient)
            .addConverterFactory(
                GsonConverterFactory.create(
                    GsonBuilder()
                        .registerTypeAdapter(Date::class.java, DateAdapter())
                        .create()
                )
            )
            .build()
    }


    /**
     * Same host as the lambda proxy client but built on the unauthorized shared client, so
     * requests carry no MoenInterceptor or authenticator; RestLiveDataCallAdapterFactory governs
     * which return types its services may declare.
     */
    @Provides
    @Named("lambda")
    fun provideLambdaRetrofit(okHttpClient: OkHttpClient): Retrofit {
        val interceptor = HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BASIC }

        val client = okHttpClient.newBuilder()
            .addInterceptor(interceptor)
            .build()

        return Retrofit.Builder()
            .baseUrl(MOEN_BASE_URL)
            .client(client)
            .addConverterFactory(
                GsonConverterFactory.create(
                    GsonBuilder()
                        .setLenient()
                        .registerTypeAdapter(Date::class.java, DateAdapter())
                        .create()
                )
            )
            .addCallAdapterFactory(RestLiveDataCallAdapterFactory())
            .build()
    }

    /**
     * Device base URLs are handed out as plain strings for consumers that build their own
     * requests; only this one uses https.
     */
    @Provides
    @Named("vakBaseUrl")
    fun getVakBaseUrl(): String {
        return "https://10.123.45.1"
    }

    @Provides
    @Named("ubmBaseUrl")
    fun getUbmBaseUrl(): String {
        return "http://192.168.10.1"
    }

    @Provides
    @Named("pukBaseUrl")
    fun getPukBaseUrl(): String {
        return "http://192.168.4.1"
    }

    @Provides
    @MoenIoTRetrofitClient
    fun provideMoenIoTRetrofit(@AuthorizedMoenOkHttpClient okHttpClient: OkHttpClient): Retrofit {
        val interceptor = HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.BASIC
        }

        val client = okHttpClient.newBuilder()
            .addInterceptor(interceptor)
            .build()

        // Retrofit rejects a base URL whose path does not end in a slash, and the trailing slash
        // also makes relative endpoint paths resolve under v1; the plain GsonConverterFactory
        // means Date fields are not read through DateAdapter here.
        return Retrofit.Builder()
            .baseUrl("$MOEN_IOT_BASE_URL/v1/")
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    @Provides
    @MoenIoTRetrofitClientV3
    fun provideMoenIoTRetrofitV3(@AuthorizedMoenOkHttpClient okHttpClient: OkHttpClient): Retrofit {
        val interceptor = HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.BASIC
        }

        val client = okHttpClient.newBuilder()
            .addInterceptor(interceptor)
            .build()

        // Identical to the v1 client except for the version segment, so both carry the authorized
        // client's interceptor and authenticator.
        return Retrofit.Builder()
            .baseUrl("$MOEN_IOT_BASE_URL/v3/")
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }


    /**
     * BINARY retention keeps the qualifier in class files for Dagger's annotation processing
     * without exposing it to runtime reflection; each qualifier marks a separate binding of
     * Retrofit or OkHttpClient.
     */
    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    annotation class LambdaProxyRetrofitClient

    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    annotation class MoenIoTRetrofitClient

    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    annotation class MoenIoTRetrofitClientV3

    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    annotation class FloRetrofitClient

    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    annotation class FloRetrofitClientV2

    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    annotation class PukRetrofitClient

    /**
     * Marks the OkHttpClient that carries Moen authorization, keeping it apart from the
     * unqualified shared client.
     */
    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    annotation class AuthorizedMoenOkHttpClient

}
