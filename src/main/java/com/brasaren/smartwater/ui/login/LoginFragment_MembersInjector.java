/*
 * Fills five fields of a LoginFragment that already exists: the preferences DataStore, the Cognito
 * user pool, the caching Cognito credentials provider, SharedPreferences and the remote-config
 * helper. injectMembers takes one value from each provider in a fixed order and passes it to a
 * matching static setter. Each setter writes straight to a fragment field, so those fields must be
 * reachable from this package and cannot be private. Nothing is constructed here, so the fragment
 * instance must be created before injection.
 */
package com.brasaren.smartwater.ui.login;

import android.content.SharedPreferences;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool;
import com.brasaren.smartwater.base.utils.FirebaseRemoteConfigUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  /**
   * The class holds providers rather than values, so each injection asks the binding again instead
   * of reusing an earlier result.
   */
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  private final Provider<CognitoUserPool> cognitoUserPoolProvider;

  private final Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<FirebaseRemoteConfigUtils> firebaseRemoteConfigUtilsProvider;

  public LoginFragment_MembersInjector(Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<CognitoUserPool> cognitoUserPoolProvider,
      Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<FirebaseRemoteConfigUtils> firebaseRemoteConfigUtilsProvider) {
    this.dataStoreProvider = dataStoreProvider;
    this.cognitoUserPoolProvider = cognitoUserPoolProvider;
    this.cognitoCachingCredentialsProvider = cognitoCachingCredentialsProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.firebaseRemoteConfigUtilsProvider = firebaseRemoteConfigUtilsProvider;
  }

  /**
   * Does the same as the constructor but returns the object as the MembersInjector interface.
   */
  public static MembersInjector<LoginFragment> create(
      Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<CognitoUserPool> cognitoUserPoolProvider,
      Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<FirebaseRemoteConfigUtils> firebaseRemoteConfigUtilsProvider) {
    return new LoginFragment_MembersInjector(dataStoreProvider, cognitoUserPoolProvider, cognitoCachingCredentialsProvider, sharedPreferencesProvider, firebaseRemoteConfigUtilsProvider);
  }

  /**
   * Each provider is queried once per call. Injecting the same fragment twice overwrites all five
   * fields with newly obtained values. If a provider throws, the fields before it are already set
   * and the fields after it are not.
   */
  @Override
  public void injectMembers(LoginFragment instance) {
    injectDataStore(instance, dataStoreProvider.get());
    injectCognitoUserPool(instance, cognitoUserPoolProvider.get());
    injectCognitoCachingCredentialsProvider(instance, cognitoCachingCredentialsProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectFirebaseRemoteConfigUtils(instance, firebaseRemoteConfigUtilsProvider.get());
  }

  /**
   * Plain assignment with no null check, so a null argument leaves the field null.
   */
  public static void injectDataStore(LoginFragment instance, DataStore<Preferences> dataStore) {
    instance.dataStore = dataStore;
  }

  public static void injectCognitoUserPool(LoginFragment instance,
      CognitoUserPool cognitoUserPool) {
    instance.cognitoUserPool = cognitoUserPool;
  }

  /**
   * The parameter has the same name as the provider field, but the argument here is the resolved
   * credentials provider, not a Provider wrapper.
   */
  public static void injectCognitoCachingCredentialsProvider(LoginFragment instance,
      CognitoCachingCredentialsProvider cognitoCachingCredentialsProvider) {
    instance.cognitoCachingCredentialsProvider = cognitoCachingCredentialsProvider;
  }

  public static void injectSharedPreferences(LoginFragment instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectFirebaseRemoteConfigUtils(LoginFragment instance,
      FirebaseRemoteConfigUtils firebaseRemoteConfigUtils) {
    instance.firebaseRemoteConfigUtils = firebaseRemoteConfigUtils;
  }
}
