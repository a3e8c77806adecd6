/*
 * Creates CriticalAlertBottomSheetDialogViewModel instances from three Providers: a FloRepository,
 * a DeviceDao and a preferences DataStore. get resolves them in that order and hands the values to
 * newInstance, which calls the constructor. create and the constructor only store the providers.
 */
package com.brasaren.smartwater.ui.alerts;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.brasaren.smartwater.base.data.local.DeviceDao;
import com.brasaren.smartwater.base.data.repositories.FloRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CriticalAlertBottomSheetDialogViewModel_Factory implements Factory<CriticalAlertBottomSheetDialogViewModel> {
  private final Provider<FloRepository> floRepositoryProvider;

  private final Provider<DeviceDao> deviceDaoProvider;

  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public CriticalAlertBottomSheetDialogViewModel_Factory(
      Provider<FloRepository> floRepositoryProvider, Provider<DeviceDao> deviceDaoProvider,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    this.floRepositoryProvider = floRepositoryProvider;
    this.deviceDaoProvider = deviceDaoProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  // Returns a new view model on each call. Each provider is asked again, and whether the same
  // DeviceDao or DataStore comes back depends on its binding.
  @Override
  public CriticalAlertBottomSheetDialogViewModel get() {
    return newInstance(floRepositoryProvider.get(), deviceDaoProvider.get(), dataStoreProvider.get());
  }

  public static CriticalAlertBottomSheetDialogViewModel_Factory create(
      Provider<FloRepository> floRepositoryProvider, Provider<DeviceDao> deviceDaoProvider,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    return new CriticalAlertBottomSheetDialogViewModel_Factory(floRepositoryProvider, deviceDaoProvider, dataStoreProvider);
  }

  // Arguments go to the constructor in the same order, so changing that constructor means updating
  // this method, get and create.
  public static CriticalAlertBottomSheetDialogViewModel newInstance(
      FloRepository floRepository, DeviceDao deviceDao, DataStore<Preferences> dataStore) {
    return new CriticalAlertBottomSheetDialogViewModel(floRepository, deviceDao, dataStore);
  }
}
