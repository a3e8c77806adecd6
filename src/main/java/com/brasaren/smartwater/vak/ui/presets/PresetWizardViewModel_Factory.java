/*
 * Builds PresetWizardViewModel objects from a DeviceOverviewRepository provider and a preferences
 * DataStore provider. get() reads both providers and passes the values to newInstance, which calls
 * the constructor. newInstance can also be called directly with values the caller already holds.
 */
package com.brasaren.smartwater.vak.ui.presets;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.brasaren.smartwater.base.data.repositories.DeviceOverviewRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PresetWizardViewModel_Factory implements Factory<PresetWizardViewModel> {
  private final Provider<DeviceOverviewRepository> deviceOverviewRepositoryProvider;

  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public PresetWizardViewModel_Factory(
      Provider<DeviceOverviewRepository> deviceOverviewRepositoryProvider,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    this.deviceOverviewRepositoryProvider = deviceOverviewRepositoryProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  /**
   * Every call resolves both providers again and returns a newly constructed view model. Nothing
   * is cached here.
   */
  @Override
  public PresetWizardViewModel get() {
    return newInstance(deviceOverviewRepositoryProvider.get(), dataStoreProvider.get());
  }

  public static PresetWizardViewModel_Factory create(
      Provider<DeviceOverviewRepository> deviceOverviewRepositoryProvider,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    return new PresetWizardViewModel_Factory(deviceOverviewRepositoryProvider, dataStoreProvider);
  }

  /**
   * Passes the repository first and the data store second, matching the PresetWizardViewModel
   * constructor. That constructor and this method must change together.
   */
  public static PresetWizardViewModel newInstance(
      DeviceOverviewRepository deviceOverviewRepository, DataStore<Preferences> dataStore) {
    return new PresetWizardViewModel(deviceOverviewRepository, dataStore);
  }
}
