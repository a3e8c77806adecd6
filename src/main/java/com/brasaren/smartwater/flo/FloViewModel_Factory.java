/*
 * Dagger factory that builds FloViewModel from a FloRepository and a preferences DataStore. The
 * providers are stored at construction and not called until get, which asks each for a value and
 * passes both to newInstance. newInstance can also be used on its own when the dependencies are
 * already in hand. Whether get receives new or shared dependencies depends on how each provider is
 * scoped, which this class does not decide.
 */
package com.brasaren.smartwater.flo;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.brasaren.smartwater.base.data.repositories.FloRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FloViewModel_Factory implements Factory<FloViewModel> {
  private final Provider<FloRepository> floRepositoryProvider;

  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public FloViewModel_Factory(Provider<FloRepository> floRepositoryProvider,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    this.floRepositoryProvider = floRepositoryProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public FloViewModel get() {
    // The providers are called in constructor order, repository first, every time get runs, so
    // each call creates a new FloViewModel.
    return newInstance(floRepositoryProvider.get(), dataStoreProvider.get());
  }

  public static FloViewModel_Factory create(Provider<FloRepository> floRepositoryProvider,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    return new FloViewModel_Factory(floRepositoryProvider, dataStoreProvider);
  }

  public static FloViewModel newInstance(FloRepository floRepository,
      DataStore<Preferences> dataStore) {
    return new FloViewModel(floRepository, dataStore);
  }
}
