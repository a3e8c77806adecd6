/*
 * Fills the dataStore field of a NabLyhSumpPumpFragment from a DataStore provider stored at
 * construction.
 */
package com.brasaren.smartwater.ui.provisioning.lyh.nab;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NabLyhSumpPumpFragment_MembersInjector implements MembersInjector<NabLyhSumpPumpFragment> {
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public NabLyhSumpPumpFragment_MembersInjector(
      Provider<DataStore<Preferences>> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  public static MembersInjector<NabLyhSumpPumpFragment> create(
      Provider<DataStore<Preferences>> dataStoreProvider) {
    return new NabLyhSumpPumpFragment_MembersInjector(dataStoreProvider);
  }

  @Override
  public void injectMembers(NabLyhSumpPumpFragment instance) {
    // Each injection calls the provider again and replaces any DataStore the fragment already
    // held.
    injectDataStore(instance, dataStoreProvider.get());
  }

  /**
   * Static, so a caller holding a DataStore can set the field without a provider. It assigns the
   * package-visible field as given, including null.
   */
  public static void injectDataStore(NabLyhSumpPumpFragment instance,
      DataStore<Preferences> dataStore) {
    instance.dataStore = dataStore;
  }
}
