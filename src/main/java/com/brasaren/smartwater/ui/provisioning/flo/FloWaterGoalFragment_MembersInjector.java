/*
 * Sets the preferences DataStore field of a FloWaterGoalFragment. The provider is stored at
 * construction and called once per injectMembers call, and the static setter writes the resolved
 * value into the field.
 */
package com.brasaren.smartwater.ui.provisioning.flo;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FloWaterGoalFragment_MembersInjector implements MembersInjector<FloWaterGoalFragment> {
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public FloWaterGoalFragment_MembersInjector(
      Provider<DataStore<Preferences>> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  public static MembersInjector<FloWaterGoalFragment> create(
      Provider<DataStore<Preferences>> dataStoreProvider) {
    return new FloWaterGoalFragment_MembersInjector(dataStoreProvider);
  }

  @Override
  public void injectMembers(FloWaterGoalFragment instance) {
    // Calls the provider anew on each injection, so a second call replaces the field with the
    // provider's next value.
    injectDataStore(instance, dataStoreProvider.get());
  }

  public static void injectDataStore(FloWaterGoalFragment instance,
      DataStore<Preferences> dataStore) {
    // Direct field write, so the field must be visible from this package. A null argument is
    // stored with no check.
    instance.dataStore = dataStore;
  }
}
