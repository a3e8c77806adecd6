package com.brasaren.smartwater.base.hilt

import android.content.Context
import android.content.SharedPreferences

import androidx.datastore.core.DataStore
import androidx.datastore.core.okio.OkioStorage
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.PreferencesSerializer
import androidx.datastore.preferences.preferencesDataStoreFile

import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool
import com.amazonaws.mobileconnectors.iot.AWSIotMqttManager
import com.amazonaws.mobileconnectors.lambdainvoker.LambdaInvokerFactory
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.brasaren.smartwater.base.AppExecutors
import com.brasaren.smartwater.base.R
import com.brasaren.smartwater.base.data.GenericNetworkFlow
import com.brasaren.smartwater.base.utils.IOT_ENDPOINT
import com.brasaren.smartwater.base.utils.REGION
import com.brasaren.smartwater.base.utils.FirebaseRemoteConfigUtils

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import okio.FileSystem
import okio.Path.Companion.toPath

import java.util.UUID

import javax.inject.Singleton

/**
 * Main Hilt module for the application.
 */
@InstallIn(SingletonComponent::class)
@Module
object AppModule {
    /**
     * Provides a [GenericNetworkFlow] instance.
     */
    @Provides
    @Singleton
    fun provideGenericNetworkFlow(@ApplicationContext context: Context): GenericNetworkFlow {
        return GenericNetworkFlow(context)
    }

    /**
     * Provides a [FirebaseRemoteConfigUtils] instance.
     */
    @Singleton
    @Provides
    fun provideRemoteConfig(): FirebaseRemoteConfigUtils = FirebaseRemoteConfigUtils()

    /**
     * Provides a [GoogleSignInClient] instance.
     */
    @Provides
    @Singleton
    fun provideGoogleSignInClient(@ApplicationContext context: Context): GoogleSignInClient {
        // The ID token is requested for the client ID in R.string.google_client_id. The token's
        // audience is that ID, so whatever verifies the token must expect the same value.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(context.getString(R.string.google_client_id))
            .requestEmail()
            .build()
        return GoogleSignIn.getClient(context, gso)
    }

    /**
     * Provides a [DataStore] instance.
     */
    @Provides
    @Singleton
    fun provideDataStore(
        @ApplicationContext context: Context
    ): DataStore<Preferences> {
        // DataStore allows only one active instance per file in a process. @Singleton keeps
        // "settings" from being opened twice, which would throw IllegalStateException.
        // Okio's storage replaces the file by an atomic rename; the File storage deletes it first
        // (Files.move without ATOMIC_MOVE), so a read in between found no session at all.
        return PreferenceDataStoreFactory.create(
            OkioStorage(FileSystem.SYSTEM, PreferencesSerializer) {
                context.preferencesDataStoreFile("settings").absolutePath.toPath()
            }
        )
    }

    /**
     * Provides a [SharedPreferences] instance.
     */
    @Provides
    @Singleton
    fun provideSharedPreferences(
        @ApplicationContext context: Context
    ): SharedPreferences {
        return context.getSharedPreferences("smartwater-preferences", Context.MODE_PRIVATE)
    }

    /**
     * Provides a [String] containing the User Pool ID.
     */
    @Provides
    @Singleton
    fun provideUserPoolId(
        @ApplicationContext context: Context
    ): String {
        // This binds a bare, unqualified String. Any other unqualified String provider in
        // SingletonComponent would be a duplicate binding and fail the build.
        return context.getString(R.string.user_pool_id)
    }

    /**
     * Provides a [CognitoUserPool] instance.
     */
    @Provides
    @Singleton
    fun provideUserPool(
        @ApplicationContext context: Context
    ): CognitoUserPool {
        // Reads the same user_pool_id resource as provideUserPoolId rather than injecting that
        // String, so both always agree.
        return CognitoUserPool(
            context,
            context.getString(R.string.user_pool_id),
            context.getString(R.string.app_client_id),
            context.getString(R.string.app_client_secret),
            REGION
        )
    }

    /**
     * Provides a [CognitoCachingCredentialsProvider] instance.
     */
    @Provides
    @Singleton
    fun provideCredentialsProvider(
        @ApplicationContext context: Context
    ): CognitoCachingCredentialsProvider {
        return CognitoCachingCredentialsProvider(
            context,
            context.getString(R.string.identity_pool_id),
            REGION
        )
    }

    /**
     * Provides a [LambdaInvokerFactory] instance.
     */
    @Provides
    @Singleton
    fun provideLambdaFactory(
        @ApplicationContext context: Context,
        credentialsProvider: CognitoCachingCredentialsProvider
    ): LambdaInvokerFactory {
        // Shares the singleton CognitoCachingCredentialsProvider, so Lambda calls use the cached
        // identity credentials.
        return LambdaInvokerFactory.builder()
            .context(context)
            .region(REGION)
            .credentialsProvider(credentialsProvider)
            .build()
    }

    /**
     * Provides an [AWSIotMqttManager] instance.
     */
    @Provides
    @Singleton
    fun provideIotManager(): AWSIotMqttManager {
        // A random client ID is generated once per process. MQTT drops an existing session when a
        // new client connects with the same ID, so distinct IDs keep installs from disconnecting
        // each other.
        return AWSIotMqttManager(UUID.randomUUID().toString(), IOT_ENDPOINT)
    }

    @Provides
    @Singleton
    fun provideAppExecutors(): AppExecutors {
        return AppExecutors()
    }
}
