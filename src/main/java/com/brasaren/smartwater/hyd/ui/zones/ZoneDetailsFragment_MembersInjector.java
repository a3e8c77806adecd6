/*
 * Sets four fields on a ZoneDetailsFragment: a HydApiService, a GenericNetworkFlow, a preferences
 * DataStore and a ZoneViewModel factory. The fragment therefore receives network and storage
 * objects directly, not only through a view model. injectMembers resolves the four stored
 * providers in order and hands each result to its own static setter. Each setter writes one
 * package-visible field and can be called alone.
 */
package com.brasaren.smartwater.hyd.ui.zones;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.brasaren.smartwater.base.ViewModelFactory;
import com.brasaren.smartwater.base.api.HydApiService;
import com.brasaren.smartwater.base.data.GenericNetworkFlow;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZoneDetailsFragment_MembersInjector implements MembersInjector<ZoneDetailsFragment> {
  /**
   * Each of the four providers is held unresolved and queried only when a fragment is injected.
   */
  private final Provider<HydApiService> hydApiServiceProvider;

  private final Provider<GenericNetworkFlow> genericNetworkFlowProvider;

  private final Provider<DataStore<Preferences>> dataStoreProvider;

  private final Provider<ViewModelFactory<ZoneViewModel>> zoneViewModelFactoryProvider;

  public ZoneDetailsFragment_MembersInjector(Provider<HydApiService> hydApiServiceProvider,
      Provider<GenericNetworkFlow> genericNetworkFlowProvider,
      Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<ViewModelFactory<ZoneViewModel>> zoneViewModelFactoryProvider) {
    this.hydApiServiceProvider = hydApiServiceProvider;
    this.genericNetworkFlowProvider = genericNetworkFlowProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.zoneViewModelFactoryProvider = zoneViewModelFactoryProvider;
  }

  public static MembersInjector<ZoneDetailsFragment> create(
      Provider<HydApiService> hydApiServiceProvider,
      Provider<GenericNetworkFlow> genericNetworkFlowProvider,
      Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<ViewModelFactory<ZoneViewModel>> zoneViewModelFactoryProvider) {
    return new ZoneDetailsFragment_MembersInjector(hydApiServiceProvider, genericNetworkFlowProvider, dataStoreProvider, zoneViewModelFactoryProvider);
  }

  /**
   * The assignment order is API service, network flow, DataStore, then view-model factory. A
   * failing provider leaves every field after it unassigned.
   */
  @Override
  public void injectMembers(ZoneDetailsFragment instance) {
    injectHydApiService(instance, hydApiServiceProvider.get());
    injectGenericNetworkFlow(instance, genericNetworkFlowProvider.get());
    injectDataStore(instance, dataStoreProvider.get());
    injectZoneViewModelFactory(instance, zoneViewModelFactoryProvider.get());
  }

  /**
   * Assigns the service field directly; the fragment's field therefore must not be private.
   */
  public static void injectHydApiService(ZoneDetailsFragment instance, HydApiService hydApiService) {
    instance.hydApiService = hydApiService;
  }

  public static void injectGenericNetworkFlow(ZoneDetailsFragment instance,
      GenericNetworkFlow genericNetworkFlow) {
    instance.genericNetworkFlow = genericNetworkFlow;
  }

  /**
   * The DataStore handed here comes from the same provider type the view-model factories use, so
   * whether it is shared depends on that provider's scope.
   */
  public static void injectDataStore(ZoneDetailsFragment instance,
      DataStore<Preferences> dataStore) {
    instance.dataStore = dataStore;
  }

  public static void injectZoneViewModelFactory(ZoneDetailsFragment instance,
      ViewModelFactory<ZoneViewModel> zoneViewModelFactory) {
    instance.zoneViewModelFactory = zoneViewModelFactory;
  }
}
