/*
 * Fills three fields of a UsageHistoryFragment: the preferences DataStore, a FloViewModel factory
 * stored as parentFactory, and a UsageHistoryViewModel factory. Providers are held from
 * construction and only read in injectMembers. Each call fetches every value once and passes it to
 * a static setter. The setters can also be used on their own, for example to place test doubles.
 */
package com.brasaren.smartwater.flo.ui.usagehistory;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.brasaren.smartwater.base.ViewModelFactory;
import com.brasaren.smartwater.flo.FloViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UsageHistoryFragment_MembersInjector implements MembersInjector<UsageHistoryFragment> {
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  private final Provider<ViewModelFactory<FloViewModel>> parentFactoryProvider;

  private final Provider<ViewModelFactory<UsageHistoryViewModel>> viewModelFactoryProvider;

  public UsageHistoryFragment_MembersInjector(Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<ViewModelFactory<FloViewModel>> parentFactoryProvider,
      Provider<ViewModelFactory<UsageHistoryViewModel>> viewModelFactoryProvider) {
    this.dataStoreProvider = dataStoreProvider;
    this.parentFactoryProvider = parentFactoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<UsageHistoryFragment> create(
      Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<ViewModelFactory<FloViewModel>> parentFactoryProvider,
      Provider<ViewModelFactory<UsageHistoryViewModel>> viewModelFactoryProvider) {
    return new UsageHistoryFragment_MembersInjector(dataStoreProvider, parentFactoryProvider, viewModelFactoryProvider);
  }

  /**
   * Order is dataStore, parentFactory, then viewModelFactory; if one provider's get() throws, the
   * fields after it keep whatever values they already had.
   */
  @Override
  public void injectMembers(UsageHistoryFragment instance) {
    injectDataStore(instance, dataStoreProvider.get());
    injectParentFactory(instance, parentFactoryProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectDataStore(UsageHistoryFragment instance,
      DataStore<Preferences> dataStore) {
    instance.dataStore = dataStore;
  }

  /**
   * The FloViewModel factory goes into the field named parentFactory, whereas the
   * ClassifyFixturesFragment injector puts the same type into viewModelFactory.
   */
  public static void injectParentFactory(UsageHistoryFragment instance,
      ViewModelFactory<FloViewModel> parentFactory) {
    instance.parentFactory = parentFactory;
  }

  public static void injectViewModelFactory(UsageHistoryFragment instance,
      ViewModelFactory<UsageHistoryViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
