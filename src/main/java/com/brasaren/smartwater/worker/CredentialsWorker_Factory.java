/*
 * Builds CredentialsWorker instances by combining two per-run arguments, the Context and
 * WorkerParameters, with seven dependencies drawn from injected providers. The assisted factory
 * implementation calls get once for each worker it must create. The static create method only
 * calls the constructor with the same providers. Both get and direct callers end in newInstance,
 * which performs the single constructor call.
 */
package com.brasaren.smartwater.worker;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import androidx.work.WorkerParameters;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.brasaren.smartwater.base.api.RegistrationApiService;
import com.brasaren.smartwater.base.data.repositories.CognitoRepository;

import javax.inject.Provider;

public final class CredentialsWorker_Factory {
  /**
   * Each provider, not its value, is kept, so a dependency is requested anew for every worker.
   * Whether that yields a new or shared object depends on the provider's scope.
   */
  private final Provider<GoogleSignInClient> googleSignInClientProvider;

  private final Provider<CognitoUserPool> cognitoUserPoolProvider;

  private final Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider;

  private final Provider<DataStore<Preferences>> dataStoreProvider;

  private final Provider<RegistrationApiService> registrationApiServiceProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<CognitoRepository> cognitoRepositoryProvider;

  public CredentialsWorker_Factory(Provider<GoogleSignInClient> googleSignInClientProvider,
      Provider<CognitoUserPool> cognitoUserPoolProvider,
      Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider,
      Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<RegistrationApiService> registrationApiServiceProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<CognitoRepository> cognitoRepositoryProvider) {
    this.googleSignInClientProvider = googleSignInClientProvider;
    this.cognitoUserPoolProvider = cognitoUserPoolProvider;
    this.cognitoCachingCredentialsProvider = cognitoCachingCredentialsProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.registrationApiServiceProvider = registrationApiServiceProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.cognitoRepositoryProvider = cognitoRepositoryProvider;
  }

  public CredentialsWorker get(Context context, WorkerParameters workerParams) {
    // Java evaluates the arguments left to right, so the providers are called in field order. If
    // any provider throws, no worker is constructed and the exception reaches the caller.
    return newInstance(context, workerParams, googleSignInClientProvider.get(), cognitoUserPoolProvider.get(), cognitoCachingCredentialsProvider.get(), dataStoreProvider.get(), registrationApiServiceProvider.get(), sharedPreferencesProvider.get(), cognitoRepositoryProvider.get());
  }

  public static CredentialsWorker_Factory create(
      Provider<GoogleSignInClient> googleSignInClientProvider,
      Provider<CognitoUserPool> cognitoUserPoolProvider,
      Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider,
      Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<RegistrationApiService> registrationApiServiceProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<CognitoRepository> cognitoRepositoryProvider) {
    return new CredentialsWorker_Factory(googleSignInClientProvider, cognitoUserPoolProvider, cognitoCachingCredentialsProvider, dataStoreProvider, registrationApiServiceProvider, sharedPreferencesProvider, cognitoRepositoryProvider);
  }

  /**
   * Takes already resolved values instead of providers, so a worker can be built without going
   * through any Provider.
   */
  public static CredentialsWorker newInstance(Context context, WorkerParameters workerParams,
      GoogleSignInClient googleSignInClient, CognitoUserPool cognitoUserPool,
      CognitoCachingCredentialsProvider cognitoCachingCredentialsProvider,
      DataStore<Preferences> dataStore, RegistrationApiService registrationApiService,
      SharedPreferences sharedPreferences, CognitoRepository cognitoRepository) {
    // All nine parameter types are distinct, so if CredentialsWorker's constructor changes its
    // parameter order or types, this positional call fails to compile rather than mixing up
    // dependencies.
    return new CredentialsWorker(context, workerParams, googleSignInClient, cognitoUserPool, cognitoCachingCredentialsProvider, dataStore, registrationApiService, sharedPreferences, cognitoRepository);
  }
}
