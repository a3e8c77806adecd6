/*
 * Creates ChooseSoilSensorViewModel objects from a ZoneRepository and a preferences DataStore. The
 * two providers are stored at construction and only queried inside get. get forwards both values
 * to newInstance in constructor-argument order, and create is a static shortcut for the
 * constructor.
 */
package com.brasaren.smartwater.hyd.ui.zones;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.brasaren.smartwater.hyd.data.repositories.ZoneRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChooseSoilSensorViewModel_Factory implements Factory<ChooseSoilSensorViewModel> {
  private final Provider<ZoneRepository> zoneRepositoryProvider;

  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public ChooseSoilSensorViewModel_Factory(Provider<ZoneRepository> zoneRepositoryProvider,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    this.zoneRepositoryProvider = zoneRepositoryProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public ChooseSoilSensorViewModel get() {
    // Each call resolves both providers afresh, repository first and then DataStore, and builds a
    // new view model. Whether the dependencies are shared depends on the providers' scopes.
    return newInstance(zoneRepositoryProvider.get(), dataStoreProvider.get());
  }

  public static ChooseSoilSensorViewModel_Factory create(
      Provider<ZoneRepository> zoneRepositoryProvider,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    return new ChooseSoilSensorViewModel_Factory(zoneRepositoryProvider, dataStoreProvider);
  }

  public static ChooseSoilSensorViewModel newInstance(ZoneRepository zoneRepository,
      DataStore<Preferences> dataStore) {
    return new ChooseSoilSensorViewModel(zoneRepository, dataStore);
  }
}
