/*
 * Sets the dataStore field of a DeviceListSelectionFragment from a provider. injectMembers queries
 * the provider once per call and assigns the result through injectDataStore.
 */
package com.brasaren.smartwater.ui.temperature;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceListSelectionFragment_MembersInjector implements MembersInjector<DeviceListSelectionFragment> {
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public DeviceListSelectionFragment_MembersInjector(
      Provider<DataStore<Preferences>> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  public static MembersInjector<DeviceListSelectionFragment> create(
      Provider<DataStore<Preferences>> dataStoreProvider) {
    return new DeviceListSelectionFragment_MembersInjector(dataStoreProvider);
  }

  @Override
  public void injectMembers(DeviceListSelectionFragment instance) {
    injectDataStore(instance, dataStoreProvider.get());
  }

  /**
   * Writes the field directly, so the field must be non-private and visible in this package. A
   * null argument is stored as is.
   */
  public static void injectDataStore(DeviceListSelectionFragment instance,
      DataStore<Preferences> dataStore) {
    instance.dataStore = dataStore;
  }
}
