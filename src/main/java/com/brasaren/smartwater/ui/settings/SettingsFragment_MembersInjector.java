/*
 * Fills five fields of an existing SettingsFragment from Providers: the Cognito user pool, a
 * Preferences DataStore, SharedPreferences, the Cognito caching credentials provider and
 * FirebaseRemoteConfigUtils. The constructor or create() captures the Providers once. Each
 * injectMembers call then asks every Provider for a value and assigns it through the matching
 * static inject method. Those static methods can also be called on their own to set one field
 * without touching the others.
 */
package com.brasaren.smartwater.ui.settings;

import android.content.SharedPreferences;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool;
import com.brasaren.smartwater.base.utils.FirebaseRemoteConfigUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<CognitoUserPool> cognitoUserPoolProvider;

  private final Provider<DataStore<Preferences>> dataStoreProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider;

  private final Provider<FirebaseRemoteConfigUtils> firebaseRemoteConfigUtilsProvider;

  public SettingsFragment_MembersInjector(Provider<CognitoUserPool> cognitoUserPoolProvider,
      Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider,
      Provider<FirebaseRemoteConfigUtils> firebaseRemoteConfigUtilsProvider) {
    this.cognitoUserPoolProvider = cognitoUserPoolProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.cognitoCachingCredentialsProvider = cognitoCachingCredentialsProvider;
    this.firebaseRemoteConfigUtilsProvider = firebaseRemoteConfigUtilsProvider;
  }

  /**
   * Same as calling the constructor; the arguments go in the same order.
   */
  public static MembersInjector<SettingsFragment> create(
      Provider<CognitoUserPool> cognitoUserPoolProvider,
      Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider,
      Provider<FirebaseRemoteConfigUtils> firebaseRemoteConfigUtilsProvider) {
    return new SettingsFragment_MembersInjector(cognitoUserPoolProvider, dataStoreProvider, sharedPreferencesProvider, cognitoCachingCredentialsProvider, firebaseRemoteConfigUtilsProvider);
  }

  /**
   * Calls get() on every Provider for each injection, so whether the fragment shares an instance
   * with other users depends on the Provider's scope, not on this class.
   */
  @Override
  public void injectMembers(SettingsFragment instance) {
    // Fields are set in a fixed order; if a Provider throws, the fields before it stay set and the
    // later ones stay unset.
    injectCognitoUserPool(instance, cognitoUserPoolProvider.get());
    injectDataStore(instance, dataStoreProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectCognitoCachingCredentialsProvider(instance, cognitoCachingCredentialsProvider.get());
    injectFirebaseRemoteConfigUtils(instance, firebaseRemoteConfigUtilsProvider.get());
  }

  /**
   * Writes straight into the fragment's field, so that field must be visible from this package;
   * none of these static setters checks for null.
   */
  public static void injectCognitoUserPool(SettingsFragment instance,
      CognitoUserPool cognitoUserPool) {
    instance.cognitoUserPool = cognitoUserPool;
  }

  public static void injectDataStore(SettingsFragment instance,
      DataStore<Preferences> dataStore) {
    instance.dataStore = dataStore;
  }

  public static void injectSharedPreferences(SettingsFragment instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectCognitoCachingCredentialsProvider(SettingsFragment instance,
      CognitoCachingCredentialsProvider cognitoCachingCredentialsProvider) {
    instance.cognitoCachingCredentialsProvider = cognitoCachingCredentialsProvider;
  }

  public static void injectFirebaseRemoteConfigUtils(SettingsFragment instance,
      FirebaseRemoteConfigUtils firebaseRemoteConfigUtils) {
    instance.firebaseRemoteConfigUtils = firebaseRemoteConfigUtils;
  }
}
