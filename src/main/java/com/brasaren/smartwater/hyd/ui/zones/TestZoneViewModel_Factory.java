/*
 * Creates TestZoneViewModel objects from three dependencies: an IrrigationScheduleRepository, a
 * HydDeviceRepository and a preferences DataStore. The constructor and create only keep the
 * providers. get resolves all three and forwards them to newInstance, which calls the view model
 * constructor with the arguments in that same order.
 */
package com.brasaren.smartwater.hyd.ui.zones;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.brasaren.smartwater.base.data.repositories.IrrigationScheduleRepository;
import com.brasaren.smartwater.hyd.data.repositories.HydDeviceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TestZoneViewModel_Factory implements Factory<TestZoneViewModel> {
  private final Provider<IrrigationScheduleRepository> irrigationScheduleRepositoryProvider;

  private final Provider<HydDeviceRepository> hydDeviceRepositoryProvider;

  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public TestZoneViewModel_Factory(
      Provider<IrrigationScheduleRepository> irrigationScheduleRepositoryProvider,
      Provider<HydDeviceRepository> hydDeviceRepositoryProvider,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    this.irrigationScheduleRepositoryProvider = irrigationScheduleRepositoryProvider;
    this.hydDeviceRepositoryProvider = hydDeviceRepositoryProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public TestZoneViewModel get() {
    // All three providers are resolved on every call, in argument order. If one of them throws, no
    // view model is created and the providers after it are not queried.
    return newInstance(irrigationScheduleRepositoryProvider.get(), hydDeviceRepositoryProvider.get(), dataStoreProvider.get());
  }

  public static TestZoneViewModel_Factory create(
      Provider<IrrigationScheduleRepository> irrigationScheduleRepositoryProvider,
      Provider<HydDeviceRepository> hydDeviceRepositoryProvider,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    return new TestZoneViewModel_Factory(irrigationScheduleRepositoryProvider, hydDeviceRepositoryProvider, dataStoreProvider);
  }

  /**
   * Static entry point that lets callers build the view model from already resolved dependencies,
   * bypassing the providers entirely.
   */
  public static TestZoneViewModel newInstance(
      IrrigationScheduleRepository irrigationScheduleRepository,
      HydDeviceRepository hydDeviceRepository, DataStore<Preferences> dataStore) {
    return new TestZoneViewModel(irrigationScheduleRepository, hydDeviceRepository, dataStore);
  }
}
