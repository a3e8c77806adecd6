/*
 * Builds ZoneViewModel instances for Dagger from three providers: a zone repository, a device
 * repository and a preferences DataStore. get pulls one value from each provider in constructor
 * order and passes them through newInstance, which only calls the ZoneViewModel constructor.
 */
package com.brasaren.smartwater.hyd.ui.zones;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.brasaren.smartwater.hyd.data.repositories.HydDeviceRepository;
import com.brasaren.smartwater.hyd.data.repositories.ZoneRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZoneViewModel_Factory implements Factory<ZoneViewModel> {
  private final Provider<ZoneRepository> zoneRepositoryProvider;

  private final Provider<HydDeviceRepository> hydDeviceRepositoryProvider;

  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public ZoneViewModel_Factory(Provider<ZoneRepository> zoneRepositoryProvider,
      Provider<HydDeviceRepository> hydDeviceRepositoryProvider,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    this.zoneRepositoryProvider = zoneRepositoryProvider;
    this.hydDeviceRepositoryProvider = hydDeviceRepositoryProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  /**
   * Each call asks every provider again and builds a new view model. Nothing is cached in this
   * class.
   */
  @Override
  public ZoneViewModel get() {
    return newInstance(zoneRepositoryProvider.get(), hydDeviceRepositoryProvider.get(), dataStoreProvider.get());
  }

  public static ZoneViewModel_Factory create(Provider<ZoneRepository> zoneRepositoryProvider,
      Provider<HydDeviceRepository> hydDeviceRepositoryProvider,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    return new ZoneViewModel_Factory(zoneRepositoryProvider, hydDeviceRepositoryProvider, dataStoreProvider);
  }

  /**
   * Argument order must match the ZoneViewModel constructor. Swapping the two repositories would
   * not compile, because their types differ.
   */
  public static ZoneViewModel newInstance(ZoneRepository zoneRepository,
      HydDeviceRepository hydDeviceRepository, DataStore<Preferences> dataStore) {
    return new ZoneViewModel(zoneRepository, hydDeviceRepository, dataStore);
  }
}
