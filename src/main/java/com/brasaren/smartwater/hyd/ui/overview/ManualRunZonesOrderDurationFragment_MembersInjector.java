/*
 * Supplies a ManualRunZonesOrderDurationFragment with three dependencies: a Preferences DataStore,
 * a ViewModelFactory for ManualRunZonesViewModel and one for HydViewModel. Besides the two view
 * model factories, it hands the fragment a raw DataStore. injectMembers reads each Provider once
 * per call and writes the values in the order DataStore, zones factory, hyd factory, through three
 * static setters that assign the fragment's fields directly.
 */
package com.brasaren.smartwater.hyd.ui.overview;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.brasaren.smartwater.base.ViewModelFactory;
import com.brasaren.smartwater.hyd.HydViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ManualRunZonesOrderDurationFragment_MembersInjector implements MembersInjector<ManualRunZonesOrderDurationFragment> {
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  private final Provider<ViewModelFactory<ManualRunZonesViewModel>> manualRunZonesViewModelFactoryProvider;

  private final Provider<ViewModelFactory<HydViewModel>> hydViewModelFactoryProvider;

  public ManualRunZonesOrderDurationFragment_MembersInjector(
      Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<ViewModelFactory<ManualRunZonesViewModel>> manualRunZonesViewModelFactoryProvider,
      Provider<ViewModelFactory<HydViewModel>> hydViewModelFactoryProvider) {
    this.dataStoreProvider = dataStoreProvider;
    this.manualRunZonesViewModelFactoryProvider = manualRunZonesViewModelFactoryProvider;
    this.hydViewModelFactoryProvider = hydViewModelFactoryProvider;
  }

  public static MembersInjector<ManualRunZonesOrderDurationFragment> create(
      Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<ViewModelFactory<ManualRunZonesViewModel>> manualRunZonesViewModelFactoryProvider,
      Provider<ViewModelFactory<HydViewModel>> hydViewModelFactoryProvider) {
    return new ManualRunZonesOrderDurationFragment_MembersInjector(dataStoreProvider, manualRunZonesViewModelFactoryProvider, hydViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ManualRunZonesOrderDurationFragment instance) {
    // The DataStore is written into the fragment as it is. DeviceDetailsOverviewViewModel_Factory
    // passes the same Preferences DataStore type to its view model; whether both receive one
    // instance depends on the Provider's binding.
    injectDataStore(instance, dataStoreProvider.get());
    injectManualRunZonesViewModelFactory(instance, manualRunZonesViewModelFactoryProvider.get());
    injectHydViewModelFactory(instance, hydViewModelFactoryProvider.get());
  }

  /**
   * Each setter is public and static, so a fragment can be filled without a Provider. No setter
   * checks for null, so a null argument is stored unchanged.
   */
  public static void injectDataStore(ManualRunZonesOrderDurationFragment instance,
      DataStore<Preferences> dataStore) {
    instance.dataStore = dataStore;
  }

  public static void injectManualRunZonesViewModelFactory(
      ManualRunZonesOrderDurationFragment instance,
      ViewModelFactory<ManualRunZonesViewModel> manualRunZonesViewModelFactory) {
    instance.manualRunZonesViewModelFactory = manualRunZonesViewModelFactory;
  }

  public static void injectHydViewModelFactory(ManualRunZonesOrderDurationFragment instance,
      ViewModelFactory<HydViewModel> hydViewModelFactory) {
    instance.hydViewModelFactory = hydViewModelFactory;
  }
}
