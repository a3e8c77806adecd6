/*
 * Dagger factory for UsageSessionDataViewModel. get() pulls a usage repository from the hyd data
 * package and a preferences DataStore from its providers, then passes them to newInstance, which
 * calls the constructor. Several fragment injectors in this package take a ViewModelFactory typed
 * to this view model.
 */
package com.brasaren.smartwater.hyd.ui.usage;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.brasaren.smartwater.hyd.data.repositories.UsageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UsageSessionDataViewModel_Factory implements Factory<UsageSessionDataViewModel> {
  private final Provider<UsageRepository> usageRepositoryProvider;

  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public UsageSessionDataViewModel_Factory(Provider<UsageRepository> usageRepositoryProvider,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    this.usageRepositoryProvider = usageRepositoryProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public UsageSessionDataViewModel get() {
    // Both providers are resolved on each call, so every get() yields a new view model.
    return newInstance(usageRepositoryProvider.get(), dataStoreProvider.get());
  }

  public static UsageSessionDataViewModel_Factory create(
      Provider<UsageRepository> usageRepositoryProvider,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    return new UsageSessionDataViewModel_Factory(usageRepositoryProvider, dataStoreProvider);
  }

  public static UsageSessionDataViewModel newInstance(UsageRepository usageRepository,
      DataStore<Preferences> dataStore) {
    return new UsageSessionDataViewModel(usageRepository, dataStore);
  }
}
