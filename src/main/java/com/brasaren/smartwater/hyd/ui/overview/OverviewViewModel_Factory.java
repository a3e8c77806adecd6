/*
 * Builds OverviewViewModel instances from three providers: a device repository, a preferences
 * DataStore and an irrigation schedule repository. The injector can keep a factory made by
 * create() and call get() whenever it needs a view model, or it can call newInstance() directly
 * with dependencies it already holds. get() pulls one value from each provider and hands them to
 * newInstance(), which passes them to the constructor in the same order.
 */
package com.brasaren.smartwater.hyd.ui.overview;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.brasaren.smartwater.base.data.repositories.IrrigationScheduleRepository;
import com.brasaren.smartwater.hyd.data.repositories.HydDeviceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OverviewViewModel_Factory implements Factory<OverviewViewModel> {
  private final Provider<HydDeviceRepository> hydDeviceRepositoryProvider;

  private final Provider<DataStore<Preferences>> dataStoreProvider;

  private final Provider<IrrigationScheduleRepository> irrigationScheduleRepositoryProvider;

  public OverviewViewModel_Factory(Provider<HydDeviceRepository> hydDeviceRepositoryProvider,
      Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<IrrigationScheduleRepository> irrigationScheduleRepositoryProvider) {
    this.hydDeviceRepositoryProvider = hydDeviceRepositoryProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.irrigationScheduleRepositoryProvider = irrigationScheduleRepositoryProvider;
  }

  @Override
  public OverviewViewModel get() {
    // Each call queries all three providers again and constructs a new view model. Whether view
    // models share their repositories and DataStore depends on what the providers return.
    return newInstance(hydDeviceRepositoryProvider.get(), dataStoreProvider.get(), irrigationScheduleRepositoryProvider.get());
  }

  public static OverviewViewModel_Factory create(
      Provider<HydDeviceRepository> hydDeviceRepositoryProvider,
      Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<IrrigationScheduleRepository> irrigationScheduleRepositoryProvider) {
    return new OverviewViewModel_Factory(hydDeviceRepositoryProvider, dataStoreProvider, irrigationScheduleRepositoryProvider);
  }

  public static OverviewViewModel newInstance(HydDeviceRepository hydDeviceRepository,
      DataStore<Preferences> dataStore, IrrigationScheduleRepository irrigationScheduleRepository) {
    return new OverviewViewModel(hydDeviceRepository, dataStore, irrigationScheduleRepository);
  }
}
