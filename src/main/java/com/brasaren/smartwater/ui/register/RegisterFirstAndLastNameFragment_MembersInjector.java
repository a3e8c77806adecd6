/*
 * Supplies the preferences DataStore to a RegisterFirstAndLastNameFragment for Dagger. The
 * constructor and create() only capture the provider; the value is resolved later, once per
 * injectMembers call, and assigned through the static injectDataStore, which can also take a ready
 * DataStore directly.
 */
package com.brasaren.smartwater.ui.register;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RegisterFirstAndLastNameFragment_MembersInjector implements MembersInjector<RegisterFirstAndLastNameFragment> {
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public RegisterFirstAndLastNameFragment_MembersInjector(
      Provider<DataStore<Preferences>> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  public static MembersInjector<RegisterFirstAndLastNameFragment> create(
      Provider<DataStore<Preferences>> dataStoreProvider) {
    return new RegisterFirstAndLastNameFragment_MembersInjector(dataStoreProvider);
  }

  @Override
  public void injectMembers(RegisterFirstAndLastNameFragment instance) {
    // A fresh get() per injection means a later call may hand over a different instance if the
    // provider is unscoped.
    injectDataStore(instance, dataStoreProvider.get());
  }

  public static void injectDataStore(RegisterFirstAndLastNameFragment instance,
      DataStore<Preferences> dataStore) {
    // Plain assignment requires the fragment's dataStore field to be visible from this package.
    instance.dataStore = dataStore;
  }
}
