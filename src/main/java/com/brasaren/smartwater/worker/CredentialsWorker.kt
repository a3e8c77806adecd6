/*
 * Refreshes credentials as a WorkManager job. Hilt builds the worker with its dependencies. doWork
 * passes the sign-in, Cognito, storage and API dependencies to a new WorkerUtils, together with a
 * CredentialsUtil made from the data store, shared preferences and Cognito repository. It then
 * calls refreshCredentials on that WorkerUtils.
 */
package com.brasaren.smartwater.worker

import android.content.Context
import android.content.SharedPreferences

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.hilt.work.HiltWorker
import androidx.work.Worker
import androidx.work.WorkerParameters

import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.brasaren.smartwater.base.api.RegistrationApiService
import com.brasaren.smartwater.base.data.repositories.CognitoRepository
import com.brasaren.smartwater.utils.CredentialsUtil

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

@HiltWorker
class CredentialsWorker @AssistedInject constructor(
    @Assisted private val appContext: Context,
    @Assisted private val workerParams: WorkerParameters,
    private val googleSignInClient: GoogleSignInClient,
    private val cognitoUserPool: CognitoUserPool,
    private val cognitoCachingCredentialsProvider: CognitoCachingCredentialsProvider,
    private val dataStore: DataStore<Preferences>,
    private val registrationApiService: RegistrationApiService,
    private val sharedPreferences: SharedPreferences,
    private val cognitoRepository: CognitoRepository
) :
    Worker(appContext, workerParams) {

    /**
     * Runs on WorkManager's background thread and blocks until refreshCredentials returns. It then
     * reports success, so WorkManager does not schedule a retry.
     */
    override fun doWork(): Result {
        WorkerUtils(appContext, googleSignInClient, cognitoUserPool,
            cognitoCachingCredentialsProvider,dataStore,registrationApiService,
            CredentialsUtil(dataStore, sharedPreferences, cognitoRepository)).refreshCredentials()
        return Result.success()
    }
}
