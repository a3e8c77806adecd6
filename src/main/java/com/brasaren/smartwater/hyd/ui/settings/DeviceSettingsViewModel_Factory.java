/*
 * Produces DeviceSettingsViewModel objects from four dependencies: a DeviceOverviewRepository, a
 * LocationRepository, a preferences DataStore and a ProvRepository. The four providers are kept
 * from construction. get reads them in that order and hands the results to newInstance, which
 * forwards them unchanged to the view model constructor. create and the public constructor are
 * interchangeable ways to get a factory.
 */
package com.brasaren.smartwater.hyd.ui.settings;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.brasaren.smartwater.base.data.repositories.DeviceOverviewRepository;
import com.brasaren.smartwater.base.data.repositories.LocationRepository;
import com.brasaren.smartwater.base.data.repositories.ProvRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceSettingsViewModel_Factory implements Factory<DeviceSettingsViewModel> {
  private final Provider<DeviceOverviewRepository> deviceOverviewRepositoryProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<DataStore<Preferences>> dataStoreProvider;

  private final Provider<ProvRepository> provRepositoryProvider;

  public DeviceSettingsViewModel_Factory(
      Provider<DeviceOverviewRepository> deviceOverviewRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<ProvRepository> provRepositoryProvider) {
    this.deviceOverviewRepositoryProvider = deviceOverviewRepositoryProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.provRepositoryProvider = provRepositoryProvider;
  }

  /**
   * Java evaluates arguments left to right, so a provider that throws stops the call before any
   * later provider is asked. For example, a failing location provider means the DataStore and
   * ProvRepository providers are never queried.
   */
  @Override
  public DeviceSettingsViewModel get() {
    return newInstance(deviceOverviewRepositoryProvider.get(), locationRepositoryProvider.get(), dataStoreProvider.get(), provRepositoryProvider.get());
  }

  public static DeviceSettingsViewModel_Factory create(
      Provider<DeviceOverviewRepository> deviceOverviewRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<ProvRepository> provRepositoryProvider) {
    return new DeviceSettingsViewModel_Factory(deviceOverviewRepositoryProvider, locationRepositoryProvider, dataStoreProvider, provRepositoryProvider);
  }

  /**
   * All four parameter types differ, so reordering them here without changing the constructor
   * fails to compile rather than mixing up dependencies.
   */
  public static DeviceSettingsViewModel newInstance(
      DeviceOverviewRepository deviceOverviewRepository, LocationRepository locationRepository,
      DataStore<Preferences> dataStore, ProvRepository provRepository) {
    return new DeviceSettingsViewModel(deviceOverviewRepository, locationRepository, dataStore, provRepository);
  }
}
