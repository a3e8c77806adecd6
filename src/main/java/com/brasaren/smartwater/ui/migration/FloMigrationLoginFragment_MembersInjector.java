/*
 * Fills four fields of a FloMigrationLoginFragment from four providers stored at construction: a
 * preferences DataStore, two Cognito authentication objects and SharedPreferences. injectMembers
 * takes one value from each provider at the moment it runs, in a fixed order, and passes it to a
 * static setter that writes the matching field. Whether a fragment gets a new or a shared object
 * depends only on how each provider is scoped. The static setters can also be called on their own
 * to set a single field.
 */
package com.brasaren.smartwater.ui.migration;

import android.content.SharedPreferences;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FloMigrationLoginFragment_MembersInjector implements MembersInjector<FloMigrationLoginFragment> {
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  private final Provider<CognitoUserPool> cognitoUserPoolProvider;

  private final Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * Only stores the providers. No provider is called until injectMembers runs, so building this
   * injector resolves no dependencies.
   */
  public FloMigrationLoginFragment_MembersInjector(
      Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<CognitoUserPool> cognitoUserPoolProvider,
      Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.dataStoreProvider = dataStoreProvider;
    this.cognitoUserPoolProvider = cognitoUserPoolProvider;
    this.cognitoCachingCredentialsProvider = cognitoCachingCredentialsProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  /**
   * Static factory equal to the constructor, returned as the MembersInjector interface type.
   */
  public static MembersInjector<FloMigrationLoginFragment> create(
      Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<CognitoUserPool> cognitoUserPoolProvider,
      Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new FloMigrationLoginFragment_MembersInjector(dataStoreProvider, cognitoUserPoolProvider, cognitoCachingCredentialsProvider, sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(FloMigrationLoginFragment instance) {
    // Each provider's get() runs once per call. Injecting the same fragment twice overwrites all
    // four fields with whatever the providers return the second time.
    injectDataStore(instance, dataStoreProvider.get());
    injectCognitoUserPool(instance, cognitoUserPoolProvider.get());
    injectCognitoCachingCredentialsProvider(instance, cognitoCachingCredentialsProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  /**
   * Writes straight to the fragment's field, so that field must be visible from this package. A
   * null argument is stored as it is, with no check.
   */
  public static void injectDataStore(FloMigrationLoginFragment instance,
      DataStore<Preferences> dataStore) {
    instance.dataStore = dataStore;
  }

  public static void injectCognitoUserPool(FloMigrationLoginFragment instance,
      CognitoUserPool cognitoUserPool) {
    instance.cognitoUserPool = cognitoUserPool;
  }

  /**
   * Same pattern as the other setters. The parameter is named like the provider field, but here it
   * holds the resolved CognitoCachingCredentialsProvider, not a javax Provider.
   */
  public static void injectCognitoCachingCredentialsProvider(FloMigrationLoginFragment instance,
      CognitoCachingCredentialsProvider cognitoCachingCredentialsProvider) {
    instance.cognitoCachingCredentialsProvider = cognitoCachingCredentialsProvider;
  }

  public static void injectSharedPreferences(FloMigrationLoginFragment instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
