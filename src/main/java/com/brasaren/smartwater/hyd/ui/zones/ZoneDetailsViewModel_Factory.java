/*
 * Creates ZoneDetailsViewModel objects from a ZoneRepository and a preferences DataStore. The
 * stored providers are resolved only in get, which passes both values to newInstance, and
 * newInstance calls the constructor.
 */
package com.brasaren.smartwater.hyd.ui.zones;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.brasaren.smartwater.hyd.data.repositories.ZoneRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZoneDetailsViewModel_Factory implements Factory<ZoneDetailsViewModel> {
  private final Provider<ZoneRepository> zoneRepositoryProvider;

  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public ZoneDetailsViewModel_Factory(Provider<ZoneRepository> zoneRepositoryProvider,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    this.zoneRepositoryProvider = zoneRepositoryProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public ZoneDetailsViewModel get() {
    // Every call resolves both providers again and returns a new view model; nothing is cached in
    // this factory.
    return newInstance(zoneRepositoryProvider.get(), dataStoreProvider.get());
  }

  public static ZoneDetailsViewModel_Factory create(
      Provider<ZoneRepository> zoneRepositoryProvider,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    return new ZoneDetailsViewModel_Factory(zoneRepositoryProvider, dataStoreProvider);
  }

  public static ZoneDetailsViewModel newInstance(ZoneRepository zoneRepository,
      DataStore<Preferences> dataStore) {
    return new ZoneDetailsViewModel(zoneRepository, dataStore);
  }
}
