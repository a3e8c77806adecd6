/*
 * Supplies DeviceSettingsViewModelFactory objects for Dagger from three providers: a
 * DeviceOverviewRepository, a preferences DataStore and a LocationRepository. get() takes one
 * value from each provider and passes them to newInstance, which calls the constructor with the
 * arguments in that same order, while create() only bundles the providers into a factory.
 */
package com.brasaren.smartwater.flo.ui.settings;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.brasaren.smartwater.base.data.repositories.DeviceOverviewRepository;
import com.brasaren.smartwater.base.data.repositories.LocationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceSettingsViewModelFactory_Factory implements Factory<DeviceSettingsViewModelFactory> {
  /**
   * The providers are kept unresolved, so none of the three dependencies is obtained until get()
   * is called.
   */
  private final Provider<DeviceOverviewRepository> deviceOverviewRepositoryProvider;

  private final Provider<DataStore<Preferences>> dataStoreProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  public DeviceSettingsViewModelFactory_Factory(
      Provider<DeviceOverviewRepository> deviceOverviewRepositoryProvider,
      Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<LocationRepository> locationRepositoryProvider) {
    this.deviceOverviewRepositoryProvider = deviceOverviewRepositoryProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
  }

  @Override
  public DeviceSettingsViewModelFactory get() {
    // Java evaluates arguments left to right, so the providers are queried in the order
    // repository, data store, location; every call builds a new factory object.
    return newInstance(deviceOverviewRepositoryProvider.get(), dataStoreProvider.get(), locationRepositoryProvider.get());
  }

  public static DeviceSettingsViewModelFactory_Factory create(
      Provider<DeviceOverviewRepository> deviceOverviewRepositoryProvider,
      Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<LocationRepository> locationRepositoryProvider) {
    return new DeviceSettingsViewModelFactory_Factory(deviceOverviewRepositoryProvider, dataStoreProvider, locationRepositoryProvider);
  }

  public static DeviceSettingsViewModelFactory newInstance(
      DeviceOverviewRepository deviceOverviewRepository, DataStore<Preferences> dataStore,
      LocationRepository locationRepository) {
    // Usable without any providers when the three dependencies are already at hand.
    return new DeviceSettingsViewModelFactory(deviceOverviewRepository, dataStore, locationRepository);
  }
}
