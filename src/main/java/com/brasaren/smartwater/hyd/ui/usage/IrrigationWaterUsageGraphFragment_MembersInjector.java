/*
 * Injects two fields into IrrigationWaterUsageGraphFragment: the preferences DataStore and a
 * factory for IrrigationWaterUsageContainerViewModel, the same view model type the container
 * fragment's injector supplies. injectMembers reads both providers and writes the fields through
 * static setters, setting the DataStore first and then the factory.
 */
package com.brasaren.smartwater.hyd.ui.usage;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.brasaren.smartwater.base.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IrrigationWaterUsageGraphFragment_MembersInjector implements MembersInjector<IrrigationWaterUsageGraphFragment> {
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  private final Provider<ViewModelFactory<IrrigationWaterUsageContainerViewModel>> viewModelFactoryProvider;

  public IrrigationWaterUsageGraphFragment_MembersInjector(
      Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<ViewModelFactory<IrrigationWaterUsageContainerViewModel>> viewModelFactoryProvider) {
    this.dataStoreProvider = dataStoreProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<IrrigationWaterUsageGraphFragment> create(
      Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<ViewModelFactory<IrrigationWaterUsageContainerViewModel>> viewModelFactoryProvider) {
    return new IrrigationWaterUsageGraphFragment_MembersInjector(dataStoreProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(IrrigationWaterUsageGraphFragment instance) {
    // Each setter only assigns its own field, so neither field relies on the other being set
    // first. If the DataStore provider throws, the factory field is left unset.
    injectDataStore(instance, dataStoreProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectDataStore(IrrigationWaterUsageGraphFragment instance,
      DataStore<Preferences> dataStore) {
    // A direct field write, so the fragment's dataStore field must stay non-private for this to
    // compile.
    instance.dataStore = dataStore;
  }

  public static void injectViewModelFactory(IrrigationWaterUsageGraphFragment instance,
      ViewModelFactory<IrrigationWaterUsageContainerViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
