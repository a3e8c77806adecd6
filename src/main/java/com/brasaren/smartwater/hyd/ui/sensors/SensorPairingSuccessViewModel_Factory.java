/*
 * Builds SensorPairingSuccessViewModel instances for Dagger's Factory interface. It pulls a
 * HydDeviceRepository and a preferences DataStore from two stored providers and passes them, in
 * that order, to the view model's constructor. Callers either hold a factory made by create or the
 * constructor and call get, or skip the providers and call newInstance with ready dependencies.
 */
package com.brasaren.smartwater.hyd.ui.sensors;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.brasaren.smartwater.hyd.data.repositories.HydDeviceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SensorPairingSuccessViewModel_Factory implements Factory<SensorPairingSuccessViewModel> {
  private final Provider<HydDeviceRepository> hydDeviceRepositoryProvider;

  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public SensorPairingSuccessViewModel_Factory(
      Provider<HydDeviceRepository> hydDeviceRepositoryProvider,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    this.hydDeviceRepositoryProvider = hydDeviceRepositoryProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  /**
   * Each call asks both providers again and builds a new view model every time, so whether two
   * view models share a repository or DataStore depends only on those providers.
   */
  @Override
  public SensorPairingSuccessViewModel get() {
    return newInstance(hydDeviceRepositoryProvider.get(), dataStoreProvider.get());
  }

  public static SensorPairingSuccessViewModel_Factory create(
      Provider<HydDeviceRepository> hydDeviceRepositoryProvider,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    return new SensorPairingSuccessViewModel_Factory(hydDeviceRepositoryProvider, dataStoreProvider);
  }

  public static SensorPairingSuccessViewModel newInstance(HydDeviceRepository hydDeviceRepository,
      DataStore<Preferences> dataStore) {
    return new SensorPairingSuccessViewModel(hydDeviceRepository, dataStore);
  }
}
