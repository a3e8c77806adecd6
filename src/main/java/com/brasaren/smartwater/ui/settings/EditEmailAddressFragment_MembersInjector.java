/*
 * Sets the preferences DataStore on an EditEmailAddressFragment for Dagger. The provider is
 * captured in the constructor; injectMembers resolves it and passes the value to the static
 * injectDataStore, which assigns the field and may also be called directly.
 */
package com.brasaren.smartwater.ui.settings;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EditEmailAddressFragment_MembersInjector implements MembersInjector<EditEmailAddressFragment> {
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public EditEmailAddressFragment_MembersInjector(
      Provider<DataStore<Preferences>> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  public static MembersInjector<EditEmailAddressFragment> create(
      Provider<DataStore<Preferences>> dataStoreProvider) {
    return new EditEmailAddressFragment_MembersInjector(dataStoreProvider);
  }

  @Override
  public void injectMembers(EditEmailAddressFragment instance) {
    // Resolved on each call, so the shared or fresh nature of the DataStore follows the provider.
    injectDataStore(instance, dataStoreProvider.get());
  }

  public static void injectDataStore(EditEmailAddressFragment instance,
      DataStore<Preferences> dataStore) {
    // The field must be non-private for this write.
    instance.dataStore = dataStore;
  }
}
