/*
 * Sets a DeviceListFragment's dataStore field from a Provider of the Preferences DataStore.
 * injectMembers fetches the value and injectDataStore assigns it.
 */
package com.brasaren.smartwater.ui.devices;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceListFragment_MembersInjector implements MembersInjector<DeviceListFragment> {
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public DeviceListFragment_MembersInjector(Provider<DataStore<Preferences>> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  public static MembersInjector<DeviceListFragment> create(
      Provider<DataStore<Preferences>> dataStoreProvider) {
    return new DeviceListFragment_MembersInjector(dataStoreProvider);
  }

  @Override
  public void injectMembers(DeviceListFragment instance) {
    injectDataStore(instance, dataStoreProvider.get());
  }

  /**
   * Assigns the field directly, so the fragment's field cannot be private to DeviceListFragment.
   * Whatever value is passed is stored as is.
   */
  public static void injectDataStore(DeviceListFragment instance,
      DataStore<Preferences> dataStore) {
    instance.dataStore = dataStore;
  }
}
