/*
 * Fills the dataStore field of a ChartMarker that already exists. injectMembers asks the Provider
 * for a DataStore on every call and passes it to the static injectDataStore. Code that already
 * holds a DataStore can call injectDataStore directly and skip the Provider.
 */
package com.brasaren.smartwater.ui.usage;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChartMarker_MembersInjector implements MembersInjector<ChartMarker> {
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public ChartMarker_MembersInjector(Provider<DataStore<Preferences>> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  public static MembersInjector<ChartMarker> create(
      Provider<DataStore<Preferences>> dataStoreProvider) {
    return new ChartMarker_MembersInjector(dataStoreProvider);
  }

  @Override
  public void injectMembers(ChartMarker instance) {
    injectDataStore(instance, dataStoreProvider.get());
  }

  public static void injectDataStore(ChartMarker instance, DataStore<Preferences> dataStore) {
    // Assigns the field directly, so dataStore must stay non-private and visible within this
    // package.
    instance.dataStore = dataStore;
  }
}
