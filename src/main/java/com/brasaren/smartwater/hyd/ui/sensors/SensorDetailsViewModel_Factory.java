/*
 * Creates SensorDetailsViewModel objects for Dagger from a HydDeviceRepository and a preferences
 * DataStore. The constructor keeps both providers, and get resolves them left to right and passes
 * the results to newInstance. Each get call therefore yields a newly constructed view model. The
 * static create and newInstance methods mirror this class's constructor and the view model's own
 * constructor.
 */
package com.brasaren.smartwater.hyd.ui.sensors;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.brasaren.smartwater.hyd.data.repositories.HydDeviceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SensorDetailsViewModel_Factory implements Factory<SensorDetailsViewModel> {
  private final Provider<HydDeviceRepository> hydDeviceRepositoryProvider;

  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public SensorDetailsViewModel_Factory(
      Provider<HydDeviceRepository> hydDeviceRepositoryProvider,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    this.hydDeviceRepositoryProvider = hydDeviceRepositoryProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public SensorDetailsViewModel get() {
    return newInstance(hydDeviceRepositoryProvider.get(), dataStoreProvider.get());
  }

  public static SensorDetailsViewModel_Factory create(
      Provider<HydDeviceRepository> hydDeviceRepositoryProvider,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    return new SensorDetailsViewModel_Factory(hydDeviceRepositoryProvider, dataStoreProvider);
  }

  /**
   * Takes dependencies that are already resolved, so no provider lookup happens here.
   */
  public static SensorDetailsViewModel newInstance(HydDeviceRepository hydDeviceRepository,
      DataStore<Preferences> dataStore) {
    return new SensorDetailsViewModel(hydDeviceRepository, dataStore);
  }
}
