/*
 * Creates LocationSelectionViewModel from four dependencies: location and device repositories, a
 * device-alert DAO and a Preferences DataStore. The constructor only stores providers. Each get
 * call resolves all four in the order the view model's constructor takes them and hands them to
 * newInstance, so whether instances are shared depends on the providers' own scoping.
 */
package com.brasaren.smartwater.ui.locations;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.brasaren.smartwater.base.data.local.DeviceAlertDao;
import com.brasaren.smartwater.base.data.repositories.DeviceRepository;
import com.brasaren.smartwater.base.data.repositories.LocationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationSelectionViewModel_Factory implements Factory<LocationSelectionViewModel> {
  /**
   * Providers are held rather than values, so nothing is resolved until a view model is requested.
   */
  private final Provider<LocationRepository> repositoryProvider;

  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<DeviceAlertDao> deviceAlertDaoProvider;

  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public LocationSelectionViewModel_Factory(Provider<LocationRepository> repositoryProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<DeviceAlertDao> deviceAlertDaoProvider,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    this.repositoryProvider = repositoryProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.deviceAlertDaoProvider = deviceAlertDaoProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public LocationSelectionViewModel get() {
    // Each provider is asked once per call and nothing is cached here, so two get calls may
    // receive different objects unless a provider is scoped.
    return newInstance(repositoryProvider.get(), deviceRepositoryProvider.get(), deviceAlertDaoProvider.get(), dataStoreProvider.get());
  }

  /**
   * Static equivalent of the constructor that returns a new factory on each call.
   */
  public static LocationSelectionViewModel_Factory create(
      Provider<LocationRepository> repositoryProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<DeviceAlertDao> deviceAlertDaoProvider,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    return new LocationSelectionViewModel_Factory(repositoryProvider, deviceRepositoryProvider, deviceAlertDaoProvider, dataStoreProvider);
  }

  /**
   * Constructs directly for callers that already hold all four dependencies, bypassing the
   * providers.
   */
  public static LocationSelectionViewModel newInstance(LocationRepository repository,
      DeviceRepository deviceRepository, DeviceAlertDao deviceAlertDao,
      DataStore<Preferences> dataStore) {
    return new LocationSelectionViewModel(repository, deviceRepository, deviceAlertDao, dataStore);
  }
}
