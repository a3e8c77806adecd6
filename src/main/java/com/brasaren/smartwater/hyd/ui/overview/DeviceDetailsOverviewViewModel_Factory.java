/*
 * Builds a DeviceDetailsOverviewViewModel from three dependencies: an
 * IrrigationScheduleRepository, a UsageRepository and a Preferences DataStore. The factory holds a
 * Provider for each; get pulls one value from every Provider and passes them to newInstance, which
 * calls the constructor in the same order. newInstance can also be used by itself when the three
 * objects are already at hand.
 */
package com.brasaren.smartwater.hyd.ui.overview;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.brasaren.smartwater.base.data.repositories.IrrigationScheduleRepository;
import com.brasaren.smartwater.hyd.data.repositories.UsageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceDetailsOverviewViewModel_Factory implements Factory<DeviceDetailsOverviewViewModel> {
  private final Provider<IrrigationScheduleRepository> irrigationScheduleRepositoryProvider;

  private final Provider<UsageRepository> usageRepositoryProvider;

  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public DeviceDetailsOverviewViewModel_Factory(
      Provider<IrrigationScheduleRepository> irrigationScheduleRepositoryProvider,
      Provider<UsageRepository> usageRepositoryProvider,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    this.irrigationScheduleRepositoryProvider = irrigationScheduleRepositoryProvider;
    this.usageRepositoryProvider = usageRepositoryProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public DeviceDetailsOverviewViewModel get() {
    // Each call to get asks all three Providers again and constructs a new view model. Whether two
    // view models share a repository or DataStore depends on how those Providers are bound, not on
    // this class.
    return newInstance(irrigationScheduleRepositoryProvider.get(), usageRepositoryProvider.get(), dataStoreProvider.get());
  }

  public static DeviceDetailsOverviewViewModel_Factory create(
      Provider<IrrigationScheduleRepository> irrigationScheduleRepositoryProvider,
      Provider<UsageRepository> usageRepositoryProvider,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    return new DeviceDetailsOverviewViewModel_Factory(irrigationScheduleRepositoryProvider, usageRepositoryProvider, dataStoreProvider);
  }

  public static DeviceDetailsOverviewViewModel newInstance(
      IrrigationScheduleRepository irrigationScheduleRepository, UsageRepository usageRepository,
      DataStore<Preferences> dataStore) {
    // Argument order must match the view model's constructor: schedule repository, usage
    // repository, then DataStore.
    return new DeviceDetailsOverviewViewModel(irrigationScheduleRepository, usageRepository, dataStore);
  }
}
