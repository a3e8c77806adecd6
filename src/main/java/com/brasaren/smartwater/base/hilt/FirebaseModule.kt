package com.brasaren.smartwater.base.hilt

import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Qualifier
import javax.inject.Singleton

import kotlin.annotation.AnnotationRetention

/**
 * Main Firebase module for the application.
 *
 */
@Module
@InstallIn(SingletonComponent::class)
object FirebaseModule {

    /**
     * Provide the [FirebaseApp] instance registered under the Flo app name.
     */
    @Singleton
    @Provides
    fun provideFloFirebaseApp(): FirebaseApp {
        // Throws IllegalStateException if no FirebaseApp named "FLO_FIREBASE_APP" has been
        // initialized. That app must exist before anything injects Firebase objects.
        return FirebaseApp.getInstance("FLO_FIREBASE_APP")
    }

    /**
     * Provide the [FirebaseFirestore] instance.
     */
    @Singleton
    @Provides
    fun provideFloFirebaseFirestore(firebaseApp: FirebaseApp): FirebaseFirestore {
        // Bound to the named app, not the default FirebaseApp, so it uses that app's project
        // configuration.
        return FirebaseFirestore.getInstance(firebaseApp)
    }

    /**
     * Provide the [FirebaseAuth] instance.
     */
    @Singleton
    @Provides
    fun provideFloFirebaseAuth(firebaseApp: FirebaseApp): FirebaseAuth {
        // Sign-in state belongs to the named app and is separate from the default app's
        // FirebaseAuth.
        return FirebaseAuth.getInstance(firebaseApp)
    }

    /**
     * Qualifier annotation for Firebase related objects.
     */
    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    annotation class FloFirebase
}
