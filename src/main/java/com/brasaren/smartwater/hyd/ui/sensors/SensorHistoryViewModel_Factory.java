/*
 * Produces SensorHistoryViewModel objects for Dagger, each given a preferences DataStore and a
 * UsageRepository. Unlike the other sensor view model factories shown, this one takes the
 * DataStore first, matching this view model's constructor. get resolves both providers and calls
 * newInstance, constructing a new view model per call.
 */
package com.brasaren.smartwater.hyd.ui.sensors;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.brasaren.smartwater.hyd.data.repositories.UsageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SensorHistoryViewModel_Factory implements Factory<SensorHistoryViewModel> {
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  private final Provider<UsageRepository> usageRepositoryProvider;

  public SensorHistoryViewModel_Factory(Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<UsageRepository> usageRepositoryProvider) {
    this.dataStoreProvider = dataStoreProvider;
    this.usageRepositoryProvider = usageRepositoryProvider;
  }

  @Override
  public SensorHistoryViewModel get() {
    return newInstance(dataStoreProvider.get(), usageRepositoryProvider.get());
  }

  public static SensorHistoryViewModel_Factory create(
      Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<UsageRepository> usageRepositoryProvider) {
    return new SensorHistoryViewModel_Factory(dataStoreProvider, usageRepositoryProvider);
  }

  /**
   * Lets a caller build the view model from dependencies it already holds, without going through
   * providers.
   */
  public static SensorHistoryViewModel newInstance(DataStore<Preferences> dataStore,
      UsageRepository usageRepository) {
    return new SensorHistoryViewModel(dataStore, usageRepository);
  }
}
