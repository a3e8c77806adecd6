/*
 * Builds DeviceListSelectionViewModel instances for Dagger from four dependency providers. The
 * providers are kept in final fields and are queried only when get runs, so creating the factory
 * resolves nothing. get fetches one value from each provider, in constructor order, and passes
 * them to newInstance, which calls the constructor and gives a new view model on every call.
 */
package com.brasaren.smartwater.ui.temperature;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.brasaren.smartwater.base.data.repositories.DeviceOverviewRepository;
import com.brasaren.smartwater.base.data.repositories.DeviceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceListSelectionViewModel_Factory implements Factory<DeviceListSelectionViewModel> {
  private final Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider;

  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<DeviceOverviewRepository> deviceOverviewRepositoryProvider;

  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public DeviceListSelectionViewModel_Factory(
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
  public DeviceListSelectionViewModel get() {
    // Arguments are evaluated left to right, so if one provider throws, the later ones are not
    // queried and no view model is built.
    return newInstance(cognitoCachingCredentialsProvider.get(), deviceRepositoryProvider.get(), deviceOverviewRepositoryProvider.get(), dataStoreProvider.get());
  }

  /**
   * Equivalent to the constructor and does no checks. A null provider surfaces only when get
   * dereferences it.
   */
  public static DeviceListSelectionViewModel_Factory create(
      Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<DeviceOverviewRepository> deviceOverviewRepositoryProvider,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    return new DeviceListSelectionViewModel_Factory(cognitoCachingCredentialsProvider, deviceRepositoryProvider, deviceOverviewRepositoryProvider, dataStoreProvider);
  }

  /**
   * Builds the view model from dependencies already in hand. Since all four parameter types
   * differ, a misordered call fails to compile.
   */
  public static DeviceListSelectionViewModel newInstance(
      CognitoCachingCredentialsProvider cognitoCachingCredentialsProvider,
      DeviceRepository deviceRepository, DeviceOverviewRepository deviceOverviewRepository,
      DataStore<Preferences> dataStore) {
    return new DeviceListSelectionViewModel(cognitoCachingCredentialsProvider, deviceRepository, deviceOverviewRepository, dataStore);
  }
}
