/*
 * Supplies a ValveGaugesFragment with a preferences DataStore, a factory for ValveGaugesViewModel
 * and a factory for FloViewModel. injectMembers takes one value from each Provider in that order
 * and passes it to the static setter for the matching field. The field named viewModelFactory
 * holds the ValveGaugesViewModel factory, while the FloViewModel factory goes to
 * floViewModelFactory.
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
public final class ValveGaugesFragment_MembersInjector implements MembersInjector<ValveGaugesFragment> {
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  private final Provider<ViewModelFactory<ValveGaugesViewModel>> viewModelFactoryProvider;

  private final Provider<ViewModelFactory<FloViewModel>> floViewModelFactoryProvider;

  // Order is DataStore, gauges factory, Flo factory; both factories share ViewModelFactory, so
  // only their type arguments stop them from being passed in swapped positions.
  public ValveGaugesFragment_MembersInjector(
      Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<ViewModelFactory<ValveGaugesViewModel>> viewModelFactoryProvider,
      Provider<ViewModelFactory<FloViewModel>> floViewModelFactoryProvider) {
    this.dataStoreProvider = dataStoreProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.floViewModelFactoryProvider = floViewModelFactoryProvider;
  }

  public static MembersInjector<ValveGaugesFragment> create(
      Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<ViewModelFactory<ValveGaugesViewModel>> viewModelFactoryProvider,
      Provider<ViewModelFactory<FloViewModel>> floViewModelFactoryProvider) {
    return new ValveGaugesFragment_MembersInjector(dataStoreProvider, viewModelFactoryProvider, floViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ValveGaugesFragment instance) {
    // Each get() runs just before its assignment; a throw leaves the fields after it untouched.
    injectDataStore(instance, dataStoreProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectFloViewModelFactory(instance, floViewModelFactoryProvider.get());
  }

  public static void injectDataStore(ValveGaugesFragment instance, DataStore<Preferences> dataStore) {
    instance.dataStore = dataStore;
  }

  public static void injectViewModelFactory(ValveGaugesFragment instance,
      ViewModelFactory<ValveGaugesViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  // Stores the reference as given, with no null check.
  public static void injectFloViewModelFactory(ValveGaugesFragment instance,
      ViewModelFactory<FloViewModel> floViewModelFactory) {
    instance.floViewModelFactory = floViewModelFactory;
  }
}
