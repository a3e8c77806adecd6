/*
 * Fills the dataStore field of a NabLyhPhoneNumberFragment from a DataStore provider stored at
 * construction.
 */
package com.brasaren.smartwater.ui.provisioning.lyh.nab;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NabLyhPhoneNumberFragment_MembersInjector implements MembersInjector<NabLyhPhoneNumberFragment> {
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public NabLyhPhoneNumberFragment_MembersInjector(
      Provider<DataStore<Preferences>> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  public static MembersInjector<NabLyhPhoneNumberFragment> create(
      Provider<DataStore<Preferences>> dataStoreProvider) {
    return new NabLyhPhoneNumberFragment_MembersInjector(dataStoreProvider);
  }

  @Override
  public void injectMembers(NabLyhPhoneNumberFragment instance) {
    // The provider is asked on every injection. Injecting the same fragment twice overwrites the
    // field with whatever the provider returns the second time.
    injectDataStore(instance, dataStoreProvider.get());
  }

  /**
   * Static, so the field can be set without a provider. It writes the fragment's package-visible
   * field directly, with no null check.
   */
  public static void injectDataStore(NabLyhPhoneNumberFragment instance,
      DataStore<Preferences> dataStore) {
    instance.dataStore = dataStore;
  }
}
