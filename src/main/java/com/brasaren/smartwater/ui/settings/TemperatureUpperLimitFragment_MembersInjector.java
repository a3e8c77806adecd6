/*
 * Sets the DataStore<Preferences> field of a TemperatureUpperLimitFragment. injectMembers fetches
 * a fresh value from the stored Provider on every call and writes it through the static
 * injectDataStore, which callers may also use directly.
 */
package com.brasaren.smartwater.ui.settings;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TemperatureUpperLimitFragment_MembersInjector implements MembersInjector<TemperatureUpperLimitFragment> {
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public TemperatureUpperLimitFragment_MembersInjector(
      Provider<DataStore<Preferences>> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  public static MembersInjector<TemperatureUpperLimitFragment> create(
      Provider<DataStore<Preferences>> dataStoreProvider) {
    return new TemperatureUpperLimitFragment_MembersInjector(dataStoreProvider);
  }

  @Override
  public void injectMembers(TemperatureUpperLimitFragment instance) {
    injectDataStore(instance, dataStoreProvider.get());
  }

  public static void injectDataStore(TemperatureUpperLimitFragment instance,
      DataStore<Preferences> dataStore) {
    // Direct field write with no null check; the field must be visible from this package.
    instance.dataStore = dataStore;
  }
}
