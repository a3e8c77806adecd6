/*
 * Fills two fields of a LearnYourHome2Fragment, a CognitoCachingCredentialsProvider and a
 * preferences DataStore, each taken from its own provider. injectMembers reads both providers and
 * hands the values to the two static inject methods, which assign the fields directly.
 */
package com.brasaren.smartwater.ui.provisioning.lyh;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings(
    value = {
      "cast",
      "deprecation",
      "nullness:initialization.field.uninitialized"
    }
)
public final class LearnYourHome2Fragment_MembersInjector implements MembersInjector<LearnYourHome2Fragment> {
  // Holds a Provider of the credentials provider rather than the object itself; get() is called
  // only during injection.
  private final Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider;

  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public LearnYourHome2Fragment_MembersInjector(
      Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    this.cognitoCachingCredentialsProvider = cognitoCachingCredentialsProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  public static MembersInjector<LearnYourHome2Fragment> create(
      Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    return new LearnYourHome2Fragment_MembersInjector(cognitoCachingCredentialsProvider, dataStoreProvider);
  }

  @Override
  public void injectMembers(LearnYourHome2Fragment instance) {
    // The credentials provider is assigned before the data store, and each is fetched from its
    // provider only here, once per injectMembers call.
    injectCognitoCachingCredentialsProvider(instance, cognitoCachingCredentialsProvider.get());
    injectDataStore(instance, dataStoreProvider.get());
  }

  // Usable on its own to set just this field, with no Provider involved.
  public static void injectCognitoCachingCredentialsProvider(LearnYourHome2Fragment instance,
      CognitoCachingCredentialsProvider cognitoCachingCredentialsProvider) {
    instance.cognitoCachingCredentialsProvider = cognitoCachingCredentialsProvider;
  }

  public static void injectDataStore(LearnYourHome2Fragment instance,
      DataStore<Preferences> dataStore) {
    instance.dataStore = dataStore;
  }
}
