/*
 * Wires a PuckGaugesFragment with a preferences DataStore and a FloViewModel factory. The
 * DataStore comes first in the constructor, in create and in injectMembers, so positional callers
 * pass it before the factory. Because the two types differ, swapping them is a compile error.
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
public final class PuckGaugesFragment_MembersInjector implements MembersInjector<PuckGaugesFragment> {
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  private final Provider<ViewModelFactory<FloViewModel>> viewModelFactoryProvider;

  public PuckGaugesFragment_MembersInjector(Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<ViewModelFactory<FloViewModel>> viewModelFactoryProvider) {
    this.dataStoreProvider = dataStoreProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PuckGaugesFragment> create(
      Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<ViewModelFactory<FloViewModel>> viewModelFactoryProvider) {
    return new PuckGaugesFragment_MembersInjector(dataStoreProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PuckGaugesFragment instance) {
    // Runs before the factory assignment; if this get() throws, this call leaves viewModelFactory
    // untouched.
    injectDataStore(instance, dataStoreProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectDataStore(PuckGaugesFragment instance, DataStore<Preferences> dataStore) {
    instance.dataStore = dataStore;
  }

  // Static setter for callers that already hold a factory; it stores the reference without any
  // check.
  public static void injectViewModelFactory(PuckGaugesFragment instance,
      ViewModelFactory<FloViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
