/*
 * Supplies SensorPairingViewModel objects through Dagger's Factory contract. The two providers
 * captured at construction are read on every get, and their results go to newInstance, which calls
 * the view model constructor with the repository first and the DataStore second.
 */
package com.brasaren.smartwater.hyd.ui.sensors;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.brasaren.smartwater.hyd.data.repositories.HydDeviceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SensorPairingViewModel_Factory implements Factory<SensorPairingViewModel> {
  private final Provider<HydDeviceRepository> hydDeviceRepositoryProvider;

  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public SensorPairingViewModel_Factory(Provider<HydDeviceRepository> hydDeviceRepositoryProvider,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    this.hydDeviceRepositoryProvider = hydDeviceRepositoryProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public SensorPairingViewModel get() {
    return newInstance(hydDeviceRepositoryProvider.get(), dataStoreProvider.get());
  }

  public static SensorPairingViewModel_Factory create(
      Provider<HydDeviceRepository> hydDeviceRepositoryProvider,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    return new SensorPairingViewModel_Factory(hydDeviceRepositoryProvider, dataStoreProvider);
  }

  /**
   * Static entry point that takes already-resolved dependencies, so code that has its own
   * repository and DataStore can build the view model without any providers.
   */
  public static SensorPairingViewModel newInstance(HydDeviceRepository hydDeviceRepository,
      DataStore<Preferences> dataStore) {
    return new SensorPairingViewModel(hydDeviceRepository, dataStore);
  }
}
