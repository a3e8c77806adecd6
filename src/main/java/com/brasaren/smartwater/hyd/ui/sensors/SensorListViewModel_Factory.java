/*
 * Constructs SensorListViewModel objects for Dagger from a HydDeviceRepository and a preferences
 * DataStore. create or the constructor stores the providers. get resolves the repository, then the
 * DataStore, and passes both to newInstance, so each get call runs the view model constructor once
 * rather than reusing an earlier instance.
 */
package com.brasaren.smartwater.hyd.ui.sensors;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.brasaren.smartwater.hyd.data.repositories.HydDeviceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Its dependencies, and their order, are the same as in SensorDetailsViewModel_Factory and
 * CustomizeSensorNameViewModel_Factory.
 */
public final class SensorListViewModel_Factory implements Factory<SensorListViewModel> {
  private final Provider<HydDeviceRepository> hydDeviceRepositoryProvider;

  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public SensorListViewModel_Factory(
      Provider<HydDeviceRepository> hydDeviceRepositoryProvider,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    this.hydDeviceRepositoryProvider = hydDeviceRepositoryProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public SensorListViewModel get() {
    return newInstance(hydDeviceRepositoryProvider.get(), dataStoreProvider.get());
  }

  public static SensorListViewModel_Factory create(
      Provider<HydDeviceRepository> hydDeviceRepositoryProvider,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    return new SensorListViewModel_Factory(hydDeviceRepositoryProvider, dataStoreProvider);
  }

  public static SensorListViewModel newInstance(HydDeviceRepository hydDeviceRepository,
      DataStore<Preferences> dataStore) {
    return new SensorListViewModel(hydDeviceRepository, dataStore);
  }
}
