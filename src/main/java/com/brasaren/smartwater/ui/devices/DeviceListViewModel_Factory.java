/*
 * Builds DeviceListViewModel instances from four dependencies: Cognito credentials, the device
 * repository, the device overview repository and the Preferences DataStore. create stores the four
 * Providers. Each get call draws one value from every Provider and passes them to newInstance,
 * which calls the view model constructor. newInstance can also be used directly when the
 * dependencies are already in hand.
 */
package com.brasaren.smartwater.ui.devices;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.brasaren.smartwater.base.data.repositories.DeviceOverviewRepository;
import com.brasaren.smartwater.base.data.repositories.DeviceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceListViewModel_Factory implements Factory<DeviceListViewModel> {
  private final Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider;

  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<DeviceOverviewRepository> deviceOverviewRepositoryProvider;

  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public DeviceListViewModel_Factory(
      Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<DeviceOverviewRepository> deviceOverviewRepositoryProvider,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    this.cognitoCachingCredentialsProvider = cognitoCachingCredentialsProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.deviceOverviewRepositoryProvider = deviceOverviewRepositoryProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public DeviceListViewModel get() {
    // Builds a new view model on every call. The arguments are fetched in constructor order,
    // credentials first and DataStore last. Reordering the constructor's parameters means changing
    // this line and newInstance together.
    return newInstance(cognitoCachingCredentialsProvider.get(), deviceRepositoryProvider.get(), deviceOverviewRepositoryProvider.get(), dataStoreProvider.get());
  }

  public static DeviceListViewModel_Factory create(
      Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<DeviceOverviewRepository> deviceOverviewRepositoryProvider,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    return new DeviceListViewModel_Factory(cognitoCachingCredentialsProvider, deviceRepositoryProvider, deviceOverviewRepositoryProvider, dataStoreProvider);
  }

  /**
   * Static, so callers holding ready-made dependencies can skip the Provider layer entirely.
   */
  public static DeviceListViewModel newInstance(
      CognitoCachingCredentialsProvider cognitoCachingCredentialsProvider,
      DeviceRepository deviceRepository, DeviceOverviewRepository deviceOverviewRepository,
      DataStore<Preferences> dataStore) {
    return new DeviceListViewModel(cognitoCachingCredentialsProvider, deviceRepository, deviceOverviewRepository, dataStore);
  }
}
