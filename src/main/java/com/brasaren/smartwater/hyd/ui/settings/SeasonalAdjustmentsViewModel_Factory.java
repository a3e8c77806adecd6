/*
 * Makes SeasonalAdjustmentsViewModel objects for Dagger's Factory interface from a
 * HydDeviceRepository and a preferences DataStore. Construction only stores the two providers;
 * nothing is resolved until get, which reads both and calls newInstance.
 */
package com.brasaren.smartwater.hyd.ui.settings;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.brasaren.smartwater.hyd.data.repositories.HydDeviceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SeasonalAdjustmentsViewModel_Factory implements Factory<SeasonalAdjustmentsViewModel> {
  private final Provider<HydDeviceRepository> hydDeviceRepositoryProvider;

  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public SeasonalAdjustmentsViewModel_Factory(
      Provider<HydDeviceRepository> hydDeviceRepositoryProvider,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    this.hydDeviceRepositoryProvider = hydDeviceRepositoryProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public SeasonalAdjustmentsViewModel get() {
    return newInstance(hydDeviceRepositoryProvider.get(), dataStoreProvider.get());
  }

  public static SeasonalAdjustmentsViewModel_Factory create(
      Provider<HydDeviceRepository> hydDeviceRepositoryProvider,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    return new SeasonalAdjustmentsViewModel_Factory(hydDeviceRepositoryProvider, dataStoreProvider);
  }

  /**
   * Usable without providers by a caller that already holds its own repository and DataStore. The
   * arguments reach the constructor in the order received.
   */
  public static SeasonalAdjustmentsViewModel newInstance(HydDeviceRepository hydDeviceRepository,
      DataStore<Preferences> dataStore) {
    return new SeasonalAdjustmentsViewModel(hydDeviceRepository, dataStore);
  }
}
