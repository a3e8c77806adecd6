/*
 * Fills the dataStore field of an already-built CriticalAlertBottomSheetDialog. injectMembers asks
 * the held provider for a preferences DataStore and passes it to the static injectDataStore, which
 * does the assignment. The provider is queried once per injectMembers call.
 */
package com.brasaren.smartwater.ui.alerts;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CriticalAlertBottomSheetDialog_MembersInjector implements MembersInjector<CriticalAlertBottomSheetDialog> {
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public CriticalAlertBottomSheetDialog_MembersInjector(
      Provider<DataStore<Preferences>> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  public static MembersInjector<CriticalAlertBottomSheetDialog> create(
      Provider<DataStore<Preferences>> dataStoreProvider) {
    return new CriticalAlertBottomSheetDialog_MembersInjector(dataStoreProvider);
  }

  @Override
  public void injectMembers(CriticalAlertBottomSheetDialog instance) {
    injectDataStore(instance, dataStoreProvider.get());
  }

  public static void injectDataStore(CriticalAlertBottomSheetDialog instance,
      DataStore<Preferences> dataStore) {
    // Assigns the field directly, so the dialog's dataStore must stay non-private and visible in
    // this package. Calling this again replaces the earlier store.
    instance.dataStore = dataStore;
  }
}
