/*
 * Builds UsageHistoryViewModel instances from a FloRepository and a preferences DataStore. get()
 * resolves both providers on every call and builds a new view model through newInstance, so each
 * get() returns a distinct object. newInstance is the plain constructor path for callers that
 * already hold both dependencies.
 */
package com.brasaren.smartwater.flo.ui.usagehistory;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.brasaren.smartwater.base.data.repositories.FloRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UsageHistoryViewModel_Factory implements Factory<UsageHistoryViewModel> {
  private final Provider<FloRepository> floRepositoryProvider;

  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public UsageHistoryViewModel_Factory(Provider<FloRepository> floRepositoryProvider,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    this.floRepositoryProvider = floRepositoryProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  /**
   * Resolves the repository before the DataStore, matching the constructor's argument order.
   */
  @Override
  public UsageHistoryViewModel get() {
    return newInstance(floRepositoryProvider.get(), dataStoreProvider.get());
  }

  public static UsageHistoryViewModel_Factory create(Provider<FloRepository> floRepositoryProvider,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    return new UsageHistoryViewModel_Factory(floRepositoryProvider, dataStoreProvider);
  }

  public static UsageHistoryViewModel newInstance(FloRepository floRepository,
      DataStore<Preferences> dataStore) {
    return new UsageHistoryViewModel(floRepository, dataStore);
  }
}
