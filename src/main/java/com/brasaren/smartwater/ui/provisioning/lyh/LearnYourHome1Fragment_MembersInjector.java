/*
 * Fills the dataStore field of a LearnYourHome1Fragment: injectMembers takes a DataStore from the
 * stored provider and passes it to the static injectDataStore, which assigns it directly.
 */
package com.brasaren.smartwater.ui.provisioning.lyh;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings(
    value = {
      "cast",
      "deprecation",
      "nullness:initialization.field.uninitialized"
    }
)
public final class LearnYourHome1Fragment_MembersInjector implements MembersInjector<LearnYourHome1Fragment> {
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public LearnYourHome1Fragment_MembersInjector(Provider<DataStore<Preferences>> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  public static MembersInjector<LearnYourHome1Fragment> create(
      Provider<DataStore<Preferences>> dataStoreProvider) {
    return new LearnYourHome1Fragment_MembersInjector(dataStoreProvider);
  }

  @Override
  public void injectMembers(LearnYourHome1Fragment instance) {
    // The provider is asked on each injectMembers call, so each injection gets whatever instance
    // it returns then.
    injectDataStore(instance, dataStoreProvider.get());
  }

  // Public and static so the value can be set without a provider; the direct write means the
  // fragment field cannot be private.
  public static void injectDataStore(LearnYourHome1Fragment instance,
      DataStore<Preferences> dataStore) {
    instance.dataStore = dataStore;
  }
}
