/*
 * Injects a preferences DataStore into a UsesHistoryFilterDialog. The provider is kept from
 * construction and read once per injectMembers call, and injectDataStore writes the value into the
 * dialog. That static setter can also be used directly with an existing DataStore.
 */
package com.brasaren.smartwater.flo.ui.usagehistory.dialog;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UsesHistoryFilterDialog_MembersInjector implements MembersInjector<UsesHistoryFilterDialog> {
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public UsesHistoryFilterDialog_MembersInjector(Provider<DataStore<Preferences>> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  public static MembersInjector<UsesHistoryFilterDialog> create(
      Provider<DataStore<Preferences>> dataStoreProvider) {
    return new UsesHistoryFilterDialog_MembersInjector(dataStoreProvider);
  }

  @Override
  public void injectMembers(UsesHistoryFilterDialog instance) {
    injectDataStore(instance, dataStoreProvider.get());
  }

  /**
   * Direct field write, so the dialog's dataStore field must be visible to this package.
   */
  public static void injectDataStore(UsesHistoryFilterDialog instance,
      DataStore<Preferences> dataStore) {
    instance.dataStore = dataStore;
  }
}
