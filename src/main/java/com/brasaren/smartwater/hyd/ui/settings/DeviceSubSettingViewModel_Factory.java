/*
 * Builds DeviceSubSettingViewModel instances from a HydDeviceRepository and a preferences
 * DataStore. Both providers are captured once and then consulted on each get, and their results
 * flow through newInstance into the view model constructor.
 */
package com.brasaren.smartwater.hyd.ui.settings;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.brasaren.smartwater.hyd.data.repositories.HydDeviceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceSubSettingViewModel_Factory implements Factory<DeviceSubSettingViewModel> {
  private final Provider<HydDeviceRepository> hydDeviceRepositoryProvider;

  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public DeviceSubSettingViewModel_Factory(
      Provider<HydDeviceRepository> hydDeviceRepositoryProvider,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    this.hydDeviceRepositoryProvider = hydDeviceRepositoryProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public DeviceSubSettingViewModel get() {
    return newInstance(hydDeviceRepositoryProvider.get(), dataStoreProvider.get());
  }

  public static DeviceSubSettingViewModel_Factory create(
      Provider<HydDeviceRepository> hydDeviceRepositoryProvider,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    return new DeviceSubSettingViewModel_Factory(hydDeviceRepositoryProvider, dataStoreProvider);
  }

  /**
   * Passes the repository and DataStore to the constructor in the order it receives them, so
   * direct callers need no providers at all.
   */
  public static DeviceSubSettingViewModel newInstance(HydDeviceRepository hydDeviceRepository,
      DataStore<Preferences> dataStore) {
    return new DeviceSubSettingViewModel(hydDeviceRepository, dataStore);
  }
}
