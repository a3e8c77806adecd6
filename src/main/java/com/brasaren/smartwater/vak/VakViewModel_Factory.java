/*
 * Builds VakViewModel instances from three Providers: a DeviceOverviewRepository, a preferences
 * DataStore and a LocationRepository. create stores the Providers once. Each get() pulls one value
 * from each Provider and passes them to newInstance, which calls the ViewModel constructor.
 * newInstance also serves callers that supply the objects themselves.
 */
package com.brasaren.smartwater.vak;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.brasaren.smartwater.base.data.repositories.DeviceOverviewRepository;
import com.brasaren.smartwater.base.data.repositories.LocationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VakViewModel_Factory implements Factory<VakViewModel> {
  private final Provider<DeviceOverviewRepository> deviceOverviewRepositoryProvider;

  private final Provider<DataStore<Preferences>> dataStoreProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  public VakViewModel_Factory(
      Provider<DeviceOverviewRepository> deviceOverviewRepositoryProvider,
      Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<LocationRepository> locationRepositoryProvider) {
    this.deviceOverviewRepositoryProvider = deviceOverviewRepositoryProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
  }

  @Override
  public VakViewModel get() {
    // A new request goes to every Provider on each get(), so any sharing of repositories or the
    // DataStore between ViewModels comes from the Providers' scoping.
    return newInstance(deviceOverviewRepositoryProvider.get(), dataStoreProvider.get(), locationRepositoryProvider.get()
        );
  }

  public static VakViewModel_Factory create(
      Provider<DeviceOverviewRepository> deviceOverviewRepositoryProvider,
      Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<LocationRepository> locationRepositoryProvider) {
    return new VakViewModel_Factory(deviceOverviewRepositoryProvider, dataStoreProvider, locationRepositoryProvider);
  }

  public static VakViewModel newInstance(
      DeviceOverviewRepository deviceOverviewRepository, DataStore<Preferences> dataStore,
      LocationRepository locationRepository) {
    // The order is device overview repository, DataStore, location repository, which differs from
    // the Usage factories that put the DataStore last. Since every type is distinct, a wrong order
    // fails to compile.
    return new VakViewModel(deviceOverviewRepository, dataStore, locationRepository);
  }
}
