/*
 * Populates a ZoneSetupFragment with four dependencies: a Preferences DataStore, an
 * ActionApiService, a GenericNetworkFlow and a factory for ZoneSetupViewModel. Each comes from its
 * own Provider, captured by the constructor or by create. injectMembers resolves the providers one
 * by one and routes each value through a matching static setter. Each setter may also be called
 * alone to replace just that field.
 */
package com.brasaren.smartwater.hyd.ui.settings;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.brasaren.smartwater.base.ViewModelFactory;
import com.brasaren.smartwater.base.api.ActionApiService;
import com.brasaren.smartwater.base.data.GenericNetworkFlow;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZoneSetupFragment_MembersInjector implements MembersInjector<ZoneSetupFragment> {
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  private final Provider<ActionApiService> actionApiServiceProvider;

  private final Provider<GenericNetworkFlow> genericNetworkFlowProvider;

  private final Provider<ViewModelFactory<ZoneSetupViewModel>> zoneSetupViewModelFactoryProvider;

  /**
   * Type checking rejects swapped arguments here because all four Provider types differ.
   */
  public ZoneSetupFragment_MembersInjector(Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<ActionApiService> actionApiServiceProvider,
      Provider<GenericNetworkFlow> genericNetworkFlowProvider,
      Provider<ViewModelFactory<ZoneSetupViewModel>> zoneSetupViewModelFactoryProvider) {
    this.dataStoreProvider = dataStoreProvider;
    this.actionApiServiceProvider = actionApiServiceProvider;
    this.genericNetworkFlowProvider = genericNetworkFlowProvider;
    this.zoneSetupViewModelFactoryProvider = zoneSetupViewModelFactoryProvider;
  }

  public static MembersInjector<ZoneSetupFragment> create(
      Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<ActionApiService> actionApiServiceProvider,
      Provider<GenericNetworkFlow> genericNetworkFlowProvider,
      Provider<ViewModelFactory<ZoneSetupViewModel>> zoneSetupViewModelFactoryProvider) {
    return new ZoneSetupFragment_MembersInjector(dataStoreProvider, actionApiServiceProvider, genericNetworkFlowProvider, zoneSetupViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ZoneSetupFragment instance) {
    // Assignment order is DataStore, action API, network flow, then view-model factory. A failing
    // get() stops the sequence and leaves the later fields unassigned.
    injectDataStore(instance, dataStoreProvider.get());
    injectActionApiService(instance, actionApiServiceProvider.get());
    injectGenericNetworkFlow(instance, genericNetworkFlowProvider.get());
    injectZoneSetupViewModelFactory(instance, zoneSetupViewModelFactoryProvider.get());
  }

  public static void injectDataStore(ZoneSetupFragment instance,
      DataStore<Preferences> dataStore) {
    instance.dataStore = dataStore;
  }

  public static void injectActionApiService(ZoneSetupFragment instance,
      ActionApiService actionApiService) {
    instance.actionApiService = actionApiService;
  }

  public static void injectGenericNetworkFlow(ZoneSetupFragment instance,
      GenericNetworkFlow genericNetworkFlow) {
    instance.genericNetworkFlow = genericNetworkFlow;
  }

  public static void injectZoneSetupViewModelFactory(ZoneSetupFragment instance,
      ViewModelFactory<ZoneSetupViewModel> zoneSetupViewModelFactory) {
    // The fragment receives the factory, not a ZoneSetupViewModel itself, so creating the view
    // model is left to the fragment.
    instance.zoneSetupViewModelFactory = zoneSetupViewModelFactory;
  }
}
