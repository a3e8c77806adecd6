/*
 * Creates HydViewModel instances from a HydDeviceRepository and a preferences DataStore. get()
 * resolves both providers on each call and delegates to newInstance, which only calls the
 * constructor. create wraps the providers, so a factory can be built without constructing a view
 * model yet.
 */
package com.brasaren.smartwater.hyd;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.brasaren.smartwater.hyd.data.repositories.HydDeviceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HydViewModel_Factory implements Factory<HydViewModel> {
  private final Provider<HydDeviceRepository> hydDeviceRepositoryProvider;

  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public HydViewModel_Factory(Provider<HydDeviceRepository> hydDeviceRepositoryProvider,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    this.hydDeviceRepositoryProvider = hydDeviceRepositoryProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  /**
   * Resolves the repository first and then the DataStore, the same order the constructor takes
   * them.
   */
  @Override
  public HydViewModel get() {
    return newInstance(hydDeviceRepositoryProvider.get(), dataStoreProvider.get());
  }

  public static HydViewModel_Factory create(
      Provider<HydDeviceRepository> hydDeviceRepositoryProvider,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    return new HydViewModel_Factory(hydDeviceRepositoryProvider, dataStoreProvider);
  }

  public static HydViewModel newInstance(HydDeviceRepository hydDeviceRepository,
      DataStore<Preferences> dataStore) {
    return new HydViewModel(hydDeviceRepository, dataStore);
  }
}
