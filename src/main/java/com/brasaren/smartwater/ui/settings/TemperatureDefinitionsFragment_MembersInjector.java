/*
 * Sets the DataStore<Preferences> field of a TemperatureDefinitionsFragment from a Provider
 * captured at construction. injectMembers asks the Provider for a value on every call and writes
 * it through the static injectDataStore, which can also be used alone.
 */
package com.brasaren.smartwater.ui.settings;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TemperatureDefinitionsFragment_MembersInjector implements MembersInjector<TemperatureDefinitionsFragment> {
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public TemperatureDefinitionsFragment_MembersInjector(
      Provider<DataStore<Preferences>> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  public static MembersInjector<TemperatureDefinitionsFragment> create(
      Provider<DataStore<Preferences>> dataStoreProvider) {
    return new TemperatureDefinitionsFragment_MembersInjector(dataStoreProvider);
  }

  @Override
  public void injectMembers(TemperatureDefinitionsFragment instance) {
    injectDataStore(instance, dataStoreProvider.get());
  }

  public static void injectDataStore(TemperatureDefinitionsFragment instance,
      DataStore<Preferences> dataStore) {
    // Plain field write with no null check; the field must be reachable from this package.
    instance.dataStore = dataStore;
  }
}
