/*
 * Fills two fields of a MyHomeFragment through Dagger's MembersInjector: a preferences DataStore
 * and a FirebaseRemoteConfigUtils. Both providers are captured at construction, and each
 * injectMembers call resolves them and assigns the fields through two static setters, which also
 * accept ready values directly.
 */
package com.brasaren.smartwater.ui.settings;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.brasaren.smartwater.base.utils.FirebaseRemoteConfigUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyHomeFragment_MembersInjector implements MembersInjector<MyHomeFragment> {
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  // Held unresolved like the DataStore provider, so the helper is obtained only when a fragment is
  // injected.
  private final Provider<FirebaseRemoteConfigUtils> firebaseRemoteConfigUtilsProvider;

  public MyHomeFragment_MembersInjector(Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<FirebaseRemoteConfigUtils> firebaseRemoteConfigUtilsProvider) {
    this.dataStoreProvider = dataStoreProvider;
    this.firebaseRemoteConfigUtilsProvider = firebaseRemoteConfigUtilsProvider;
  }

  public static MembersInjector<MyHomeFragment> create(
      Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<FirebaseRemoteConfigUtils> firebaseRemoteConfigUtilsProvider) {
    return new MyHomeFragment_MembersInjector(dataStoreProvider, firebaseRemoteConfigUtilsProvider);
  }

  @Override
  public void injectMembers(MyHomeFragment instance) {
    // DataStore is assigned first; if its provider throws, the remote-config field is left unset.
    injectDataStore(instance, dataStoreProvider.get());
    injectFirebaseRemoteConfigUtils(instance, firebaseRemoteConfigUtilsProvider.get());
  }

  public static void injectDataStore(MyHomeFragment instance, DataStore<Preferences> dataStore) {
    instance.dataStore = dataStore;
  }

  public static void injectFirebaseRemoteConfigUtils(MyHomeFragment instance,
      FirebaseRemoteConfigUtils firebaseRemoteConfigUtils) {
    // Both setters write fields directly, so neither field can be private in MyHomeFragment.
    instance.firebaseRemoteConfigUtils = firebaseRemoteConfigUtils;
  }
}
