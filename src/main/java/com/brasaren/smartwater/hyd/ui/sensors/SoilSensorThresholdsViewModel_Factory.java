/*
 * Creates SoilSensorThresholdsViewModel objects from a ZoneRepository and a preferences DataStore
 * held behind providers. get resolves both providers in argument order and delegates to
 * newInstance, which can also be called directly with concrete dependencies.
 */
package com.brasaren.smartwater.hyd.ui.sensors;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.brasaren.smartwater.hyd.data.repositories.ZoneRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SoilSensorThresholdsViewModel_Factory implements Factory<SoilSensorThresholdsViewModel> {
  private final Provider<ZoneRepository> zoneRepositoryProvider;

  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public SoilSensorThresholdsViewModel_Factory(Provider<ZoneRepository> zoneRepositoryProvider,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    this.zoneRepositoryProvider = zoneRepositoryProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  /**
   * Three calls to get yield three separate view models and six provider lookups, two per call.
   * Any sharing of the repository or DataStore comes from the providers, not from this factory.
   */
  @Override
  public SoilSensorThresholdsViewModel get() {
    return newInstance(zoneRepositoryProvider.get(), dataStoreProvider.get());
  }

  public static SoilSensorThresholdsViewModel_Factory create(
      Provider<ZoneRepository> zoneRepositoryProvider,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    return new SoilSensorThresholdsViewModel_Factory(zoneRepositoryProvider, dataStoreProvider);
  }

  public static SoilSensorThresholdsViewModel newInstance(ZoneRepository zoneRepository,
      DataStore<Preferences> dataStore) {
    return new SoilSensorThresholdsViewModel(zoneRepository, dataStore);
  }
}
