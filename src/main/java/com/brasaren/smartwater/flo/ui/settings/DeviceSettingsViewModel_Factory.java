/*
 * Creates DeviceSettingsViewModel objects from the same three dependencies: a
 * DeviceOverviewRepository, a preferences DataStore and a LocationRepository. get() resolves each
 * stored provider once and passes the values to newInstance, which invokes the view model
 * constructor, and create() is a static shortcut for the constructor of this factory.
 */
package com.brasaren.smartwater.flo.ui.settings;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.brasaren.smartwater.base.data.repositories.DeviceOverviewRepository;
import com.brasaren.smartwater.base.data.repositories.LocationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceSettingsViewModel_Factory implements Factory<DeviceSettingsViewModel> {
  /**
   * Each field holds a provider rather than a value, so a new lookup happens on every get().
   */
  private final Provider<DeviceOverviewRepository> deviceOverviewRepositoryProvider;

  private final Provider<DataStore<Preferences>> dataStoreProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  public DeviceSettingsViewModel_Factory(
      Provider<DeviceOverviewRepository> deviceOverviewRepositoryProvider,
      Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<LocationRepository> locationRepositoryProvider) {
    this.deviceOverviewRepositoryProvider = deviceOverviewRepositoryProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
  }

  @Override
  public DeviceSettingsViewModel get() {
    // Arguments are resolved left to right, repository first, and each call returns a distinct
    // view model.
    return newInstance(deviceOverviewRepositoryProvider.get(), dataStoreProvider.get(), locationRepositoryProvider.get());
  }

  public static DeviceSettingsViewModel_Factory create(
      Provider<DeviceOverviewRepository> deviceOverviewRepositoryProvider,
      Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<LocationRepository> locationRepositoryProvider) {
    return new DeviceSettingsViewModel_Factory(deviceOverviewRepositoryProvider, dataStoreProvider, locationRepositoryProvider);
  }

  public static DeviceSettingsViewModel newInstance(
      DeviceOverviewRepository deviceOverviewRepository, DataStore<Preferences> dataStore,
      LocationRepository locationRepository) {
    // The parameter order here must match the view model's constructor exactly.
    return new DeviceSettingsViewModel(deviceOverviewRepository, dataStore, locationRepository);
  }
}
