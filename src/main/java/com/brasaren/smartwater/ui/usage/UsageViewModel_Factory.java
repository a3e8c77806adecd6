/*
 * Builds UsageViewModel instances from three Providers: a Cognito caching credentials provider, a
 * DeviceRepository and a preferences DataStore. create stores the Providers once. Each get() call
 * asks every Provider for a value and hands all three to newInstance, which calls the ViewModel
 * constructor. newInstance can also be called directly with objects already in hand, bypassing the
 * Providers.
 */
package com.brasaren.smartwater.ui.usage;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.brasaren.smartwater.base.data.repositories.DeviceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UsageViewModel_Factory implements Factory<UsageViewModel> {
  private final Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider;

  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public UsageViewModel_Factory(
      Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    this.cognitoCachingCredentialsProvider = cognitoCachingCredentialsProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public UsageViewModel get() {
    // Each Provider is asked again on every get(), so any sharing of the repository or DataStore
    // across ViewModels comes from the Providers' own scoping.
    return newInstance(cognitoCachingCredentialsProvider.get(), deviceRepositoryProvider.get(), dataStoreProvider.get()
        );
  }

  public static UsageViewModel_Factory create(
      Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    return new UsageViewModel_Factory(cognitoCachingCredentialsProvider, deviceRepositoryProvider, dataStoreProvider);
  }

  public static UsageViewModel newInstance(
      CognitoCachingCredentialsProvider cognitoCachingCredentialsProvider,
      DeviceRepository deviceRepository, DataStore<Preferences> dataStore) {
    // The argument order is credentials, device repository, DataStore. The types all differ, so a
    // reordering mistake is caught at compile time.
    return new UsageViewModel(cognitoCachingCredentialsProvider, deviceRepository, dataStore);
  }
}
