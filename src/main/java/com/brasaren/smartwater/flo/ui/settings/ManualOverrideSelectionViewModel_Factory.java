/*
 * Builds ManualOverrideSelectionViewModel instances for Dagger by taking a FloRepository and a
 * preferences DataStore from two providers and passing them to the view model's constructor. The
 * create method wraps the providers once. Each get call then asks both providers again and builds
 * a new view model. Callers that already hold both dependencies can use newInstance and skip the
 * providers.
 */
package com.brasaren.smartwater.flo.ui.settings;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.brasaren.smartwater.base.data.repositories.FloRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ManualOverrideSelectionViewModel_Factory implements Factory<ManualOverrideSelectionViewModel> {
  private final Provider<FloRepository> floRepositoryProvider;

  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public ManualOverrideSelectionViewModel_Factory(Provider<FloRepository> floRepositoryProvider,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    this.floRepositoryProvider = floRepositoryProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public ManualOverrideSelectionViewModel get() {
    // Java evaluates the arguments left to right, so the repository provider is asked before the
    // DataStore provider. If the repository provider throws, the DataStore provider is never
    // called.
    return newInstance(floRepositoryProvider.get(), dataStoreProvider.get());
  }

  public static ManualOverrideSelectionViewModel_Factory create(
      Provider<FloRepository> floRepositoryProvider,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    return new ManualOverrideSelectionViewModel_Factory(floRepositoryProvider, dataStoreProvider);
  }

  public static ManualOverrideSelectionViewModel newInstance(FloRepository floRepository,
      DataStore<Preferences> dataStore) {
    return new ManualOverrideSelectionViewModel(floRepository, dataStore);
  }
}
