/*
 * Builds CredentialsUtil instances from three Providers: a preferences DataStore, a
 * SharedPreferences and a CognitoRepository. create stores the Providers once. Each get() pulls
 * one value from every Provider and passes them to newInstance, which calls the constructor.
 * Callers that already hold the three objects can use newInstance directly.
 */
package com.brasaren.smartwater.utils;

import android.content.SharedPreferences;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.brasaren.smartwater.base.data.repositories.CognitoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CredentialsUtil_Factory implements Factory<CredentialsUtil> {
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<CognitoRepository> cognitoRepositoryProvider;

  public CredentialsUtil_Factory(Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<CognitoRepository> cognitoRepositoryProvider) {
    this.dataStoreProvider = dataStoreProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.cognitoRepositoryProvider = cognitoRepositoryProvider;
  }

  @Override
  public CredentialsUtil get() {
    // Each call asks the Providers again, so whether CredentialsUtil instances share storage or a
    // repository depends on how those Providers are scoped.
    return newInstance(dataStoreProvider.get(), sharedPreferencesProvider.get(), cognitoRepositoryProvider.get());
  }

  public static CredentialsUtil_Factory create(
      Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<CognitoRepository> cognitoRepositoryProvider) {
    return new CredentialsUtil_Factory(dataStoreProvider, sharedPreferencesProvider, cognitoRepositoryProvider);
  }

  public static CredentialsUtil newInstance(DataStore<Preferences> dataStore,
      SharedPreferences sharedPreferences, CognitoRepository cognitoRepository) {
    // The order is DataStore, SharedPreferences, CognitoRepository, matching the constructor. The
    // distinct types make a wrong order a compile error.
    return new CredentialsUtil(dataStore, sharedPreferences, cognitoRepository);
  }
}
