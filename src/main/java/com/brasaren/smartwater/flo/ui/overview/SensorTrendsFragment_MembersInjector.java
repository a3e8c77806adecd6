/*
 * Gives a SensorTrendsFragment a preferences DataStore and two view model factories, one for
 * FloViewModel and one for ValveGaugesViewModel. injectMembers draws one value from each stored
 * Provider, DataStore first and the gauges factory last, and passes it to the static setter for
 * that field. The two factories share the ViewModelFactory type but differ in type argument, which
 * keeps viewModelFactory and viewModelFactoryGauges from being crossed.
 */
package com.brasaren.smartwater.flo.ui.overview;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.brasaren.smartwater.base.ViewModelFactory;
import com.brasaren.smartwater.flo.FloViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SensorTrendsFragment_MembersInjector implements MembersInjector<SensorTrendsFragment> {
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  private final Provider<ViewModelFactory<FloViewModel>> viewModelFactoryProvider;

  // Holds the ValveGaugesViewModel factory; its value goes to the field named
  // viewModelFactoryGauges, not viewModelFactory.
  private final Provider<ViewModelFactory<ValveGaugesViewModel>> viewModelFactoryGaugesProvider;

  // Argument order is DataStore, then the Flo factory, then the gauges factory; create passes them
  // through in the same order.
  public SensorTrendsFragment_MembersInjector(
      Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<ViewModelFactory<FloViewModel>> viewModelFactoryProvider,
      Provider<ViewModelFactory<ValveGaugesViewModel>> viewModelFactoryGaugesProvider) {
    this.dataStoreProvider = dataStoreProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.viewModelFactoryGaugesProvider = viewModelFactoryGaugesProvider;
  }

  public static MembersInjector<SensorTrendsFragment> create(
      Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<ViewModelFactory<FloViewModel>> viewModelFactoryProvider,
      Provider<ViewModelFactory<ValveGaugesViewModel>> viewModelFactoryGaugesProvider) {
    return new SensorTrendsFragment_MembersInjector(dataStoreProvider, viewModelFactoryProvider, viewModelFactoryGaugesProvider);
  }

  @Override
  public void injectMembers(SensorTrendsFragment instance) {
    injectDataStore(instance, dataStoreProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // Last write of the call; if any earlier get() throws, this field keeps its previous value.
    injectViewModelFactoryGauges(instance, viewModelFactoryGaugesProvider.get());
  }

  public static void injectDataStore(SensorTrendsFragment instance,
      DataStore<Preferences> dataStore) {
    instance.dataStore = dataStore;
  }

  public static void injectViewModelFactory(SensorTrendsFragment instance,
      ViewModelFactory<FloViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectViewModelFactoryGauges(SensorTrendsFragment instance,
      ViewModelFactory<ValveGaugesViewModel> viewModelFactoryGauges) {
    instance.viewModelFactoryGauges = viewModelFactoryGauges;
  }
}
