/*
 * Fills three fields of a SplashScreenFragment after the fragment exists, by assignment rather
 * than through its constructor. injectMembers asks each provider for one value per call and
 * assigns it through a static helper, in this order: data store, user pool, credentials provider.
 * The helpers are public, so the same assignments can be made without a provider. They write the
 * fields directly, so those fields must stay non-private and visible within this package.
 */
package com.brasaren.smartwater.ui.splashscreen;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The three providers are final and fixed at construction, and nothing is resolved until
 * injectMembers runs.
 */
public final class SplashScreenFragment_MembersInjector implements MembersInjector<SplashScreenFragment> {
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  private final Provider<CognitoUserPool> cognitoUserPoolProvider;

  private final Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider;

  public SplashScreenFragment_MembersInjector(
      Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<CognitoUserPool> cognitoUserPoolProvider,
      Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider) {
    this.dataStoreProvider = dataStoreProvider;
    this.cognitoUserPoolProvider = cognitoUserPoolProvider;
    this.cognitoCachingCredentialsProvider = cognitoCachingCredentialsProvider;
  }

  public static MembersInjector<SplashScreenFragment> create(
      Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<CognitoUserPool> cognitoUserPoolProvider,
      Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider) {
    return new SplashScreenFragment_MembersInjector(dataStoreProvider, cognitoUserPoolProvider, cognitoCachingCredentialsProvider);
  }

  /**
   * Runs once per fragment to inject. Calling it again overwrites all three fields with whatever
   * the providers return at that time.
   */
  @Override
  public void injectMembers(SplashScreenFragment instance) {
    // If a provider throws here, the later assignments are skipped and those fields stay unset.
    injectDataStore(instance, dataStoreProvider.get());
    injectCognitoUserPool(instance, cognitoUserPoolProvider.get());
    injectCognitoCachingCredentialsProvider(instance, cognitoCachingCredentialsProvider.get());
  }

  /**
   * Each helper does a plain assignment with no null check, so a null argument leaves the field
   * null.
   */
  public static void injectDataStore(SplashScreenFragment instance,
      DataStore<Preferences> dataStore) {
    instance.dataStore = dataStore;
  }

  public static void injectCognitoUserPool(SplashScreenFragment instance,
      CognitoUserPool cognitoUserPool) {
    instance.cognitoUserPool = cognitoUserPool;
  }

  public static void injectCognitoCachingCredentialsProvider(SplashScreenFragment instance,
      CognitoCachingCredentialsProvider cognitoCachingCredentialsProvider) {
    instance.cognitoCachingCredentialsProvider = cognitoCachingCredentialsProvider;
  }
}
