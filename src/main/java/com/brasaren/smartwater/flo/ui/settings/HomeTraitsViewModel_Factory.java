/*
 * Builds HomeTraitsViewModel objects from a FloRepository and a preferences DataStore. get()
 * resolves both stored providers and passes their values to newInstance, which calls the
 * constructor, and create() wraps the two providers in a new factory without resolving them.
 */
package com.brasaren.smartwater.flo.ui.settings;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.brasaren.smartwater.base.data.repositories.FloRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeTraitsViewModel_Factory implements Factory<HomeTraitsViewModel> {
  private final Provider<FloRepository> floRepositoryProvider;

  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public HomeTraitsViewModel_Factory(Provider<FloRepository> floRepositoryProvider,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    // Only the providers are kept, so no repository or data store is obtained until get() runs.
    this.floRepositoryProvider = floRepositoryProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public HomeTraitsViewModel get() {
    // The repository is fetched before the data store, and each call produces a new view model.
    return newInstance(floRepositoryProvider.get(), dataStoreProvider.get());
  }

  public static HomeTraitsViewModel_Factory create(Provider<FloRepository> floRepositoryProvider,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    return new HomeTraitsViewModel_Factory(floRepositoryProvider, dataStoreProvider);
  }

  public static HomeTraitsViewModel newInstance(FloRepository floRepository,
      DataStore<Preferences> dataStore) {
    return new HomeTraitsViewModel(floRepository, dataStore);
  }
}
