/*
 * Supplies CustomizeSensorNameViewModel objects to Dagger, each built from a HydDeviceRepository
 * and a preferences DataStore. create or the constructor stores the two providers, and they are
 * only resolved inside get, which passes the results to newInstance. Every get call therefore runs
 * the view model constructor once.
 */
package com.brasaren.smartwater.hyd.ui.sensors;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.brasaren.smartwater.hyd.data.repositories.HydDeviceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomizeSensorNameViewModel_Factory implements Factory<CustomizeSensorNameViewModel> {
  private final Provider<HydDeviceRepository> hydDeviceRepositoryProvider;

  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public CustomizeSensorNameViewModel_Factory(
      Provider<HydDeviceRepository> hydDeviceRepositoryProvider,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    this.hydDeviceRepositoryProvider = hydDeviceRepositoryProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public CustomizeSensorNameViewModel get() {
    // The repository provider is resolved before the DataStore provider, because Java evaluates
    // arguments left to right, matching the constructor's parameter order.
    return newInstance(hydDeviceRepositoryProvider.get(), dataStoreProvider.get());
  }

  public static CustomizeSensorNameViewModel_Factory create(
      Provider<HydDeviceRepository> hydDeviceRepositoryProvider,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    return new CustomizeSensorNameViewModel_Factory(hydDeviceRepositoryProvider, dataStoreProvider);
  }

  public static CustomizeSensorNameViewModel newInstance(HydDeviceRepository hydDeviceRepository,
      DataStore<Preferences> dataStore) {
    return new CustomizeSensorNameViewModel(hydDeviceRepository, dataStore);
  }
}
