/*
 * Builds LocationInfoViewModel instances for dependency injection. The factory stores Providers
 * for a LocationProviderHelper, a LocationRepository and a preferences DataStore. get() draws one
 * value from each and passes them, in that order, to newInstance, which calls the view model's
 * constructor. create() and the public constructor are interchangeable ways to build the factory.
 */
package com.brasaren.smartwater.ui.provisioning.register;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.brasaren.smartwater.base.data.repositories.LocationRepository;
import com.brasaren.smartwater.base.utils.LocationProviderHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationInfoViewModel_Factory implements Factory<LocationInfoViewModel> {
  private final Provider<LocationProviderHelper> locationProviderHelperProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public LocationInfoViewModel_Factory(
      Provider<LocationProviderHelper> locationProviderHelperProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    this.locationProviderHelperProvider = locationProviderHelperProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public LocationInfoViewModel get() {
    // Every get() call builds a new view model, so any reuse of an instance has to come from the
    // caller and not from this factory.
    return newInstance(locationProviderHelperProvider.get(), locationRepositoryProvider.get(), dataStoreProvider.get());
  }

  public static LocationInfoViewModel_Factory create(
      Provider<LocationProviderHelper> locationProviderHelperProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    // The providers are stored as given, and none of them is called until get() runs.
    return new LocationInfoViewModel_Factory(locationProviderHelperProvider, locationRepositoryProvider, dataStoreProvider);
  }

  /**
   * Being static, this lets a caller that already holds the three dependencies build the view
   * model without Provider wrappers; the argument order must match the constructor.
   */
  public static LocationInfoViewModel newInstance(LocationProviderHelper locationProviderHelper,
      LocationRepository locationRepository, DataStore<Preferences> dataStore) {
    return new LocationInfoViewModel(locationProviderHelper, locationRepository, dataStore);
  }
}
