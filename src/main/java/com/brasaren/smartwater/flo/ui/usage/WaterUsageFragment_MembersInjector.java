/*
 * Supplies a WaterUsageFragment with a FloViewModel factory and a preferences DataStore by writing
 * them into its parentFactory and dataStore fields. The constructor and create only keep the two
 * providers. injectMembers asks each provider once per call and passes the value to a static
 * setter that does the assignment. The fragment needs this done before it uses either field.
 */
package com.brasaren.smartwater.flo.ui.usage;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.brasaren.smartwater.base.ViewModelFactory;
import com.brasaren.smartwater.flo.FloViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WaterUsageFragment_MembersInjector implements MembersInjector<WaterUsageFragment> {
  private final Provider<ViewModelFactory<FloViewModel>> parentFactoryProvider;

  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public WaterUsageFragment_MembersInjector(
      Provider<ViewModelFactory<FloViewModel>> parentFactoryProvider,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    this.parentFactoryProvider = parentFactoryProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  public static MembersInjector<WaterUsageFragment> create(
      Provider<ViewModelFactory<FloViewModel>> parentFactoryProvider,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    return new WaterUsageFragment_MembersInjector(parentFactoryProvider, dataStoreProvider);
  }

  @Override
  public void injectMembers(WaterUsageFragment instance) {
    // The two fields do not depend on each other, so their order matters only if a provider
    // throws. If the DataStore provider fails, parentFactory is already set and dataStore is not.
    injectParentFactory(instance, parentFactoryProvider.get());
    injectDataStore(instance, dataStoreProvider.get());
  }

  public static void injectParentFactory(WaterUsageFragment instance,
      ViewModelFactory<FloViewModel> parentFactory) {
    instance.parentFactory = parentFactory;
  }

  /**
   * Calling this directly sets only the DataStore and leaves parentFactory as it was.
   */
  public static void injectDataStore(WaterUsageFragment instance,
      DataStore<Preferences> dataStore) {
    instance.dataStore = dataStore;
  }
}
