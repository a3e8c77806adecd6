/*
 * Fills the three injectable fields of a ZoneSubDetailsFragment from Dagger providers. The
 * constructor and create store one Provider per field. Each injectMembers call then reads every
 * provider once and hands the value to a matching static setter, which assigns the fragment's
 * field directly. The static setters can also be called alone to set a single field.
 */
package com.brasaren.smartwater.hyd.ui.zones;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.brasaren.smartwater.base.api.HydApiService;
import com.brasaren.smartwater.base.data.GenericNetworkFlow;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZoneSubDetailsFragment_MembersInjector implements MembersInjector<ZoneSubDetailsFragment> {
  private final Provider<HydApiService> hydApiServiceProvider;

  private final Provider<GenericNetworkFlow> genericNetworkFlowProvider;

  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public ZoneSubDetailsFragment_MembersInjector(Provider<HydApiService> hydApiServiceProvider,
      Provider<GenericNetworkFlow> genericNetworkFlowProvider,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    this.hydApiServiceProvider = hydApiServiceProvider;
    this.genericNetworkFlowProvider = genericNetworkFlowProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  public static MembersInjector<ZoneSubDetailsFragment> create(
      Provider<HydApiService> hydApiServiceProvider,
      Provider<GenericNetworkFlow> genericNetworkFlowProvider,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    return new ZoneSubDetailsFragment_MembersInjector(hydApiServiceProvider, genericNetworkFlowProvider, dataStoreProvider);
  }

  /**
   * Fields are set in a fixed order: API service, then network flow, then data store. Because
   * every provider's get runs on each call, whether the fragment receives a fresh or shared object
   * depends on how that provider is bound.
   */
  @Override
  public void injectMembers(ZoneSubDetailsFragment instance) {
    injectHydApiService(instance, hydApiServiceProvider.get());
    injectGenericNetworkFlow(instance, genericNetworkFlowProvider.get());
    injectDataStore(instance, dataStoreProvider.get());
  }

  /**
   * Writes the field directly, so the fragment's hydApiService must stay non-private and visible
   * from this package for this line to compile.
   */
  public static void injectHydApiService(ZoneSubDetailsFragment instance,
      HydApiService hydApiService) {
    instance.hydApiService = hydApiService;
  }

  public static void injectGenericNetworkFlow(ZoneSubDetailsFragment instance,
      GenericNetworkFlow genericNetworkFlow) {
    instance.genericNetworkFlow = genericNetworkFlow;
  }

  public static void injectDataStore(ZoneSubDetailsFragment instance,
      DataStore<Preferences> dataStore) {
    instance.dataStore = dataStore;
  }
}
