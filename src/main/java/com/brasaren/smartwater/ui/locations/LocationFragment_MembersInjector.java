/*
 * Injects LocationFragment's firebaseRemoteConfigUtils field. injectMembers fetches a value from
 * the provider each time it runs and passes it to the static setter, which writes the field
 * directly on the already constructed fragment.
 */
package com.brasaren.smartwater.ui.locations;

import com.brasaren.smartwater.base.utils.FirebaseRemoteConfigUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationFragment_MembersInjector implements MembersInjector<LocationFragment> {
  private final Provider<FirebaseRemoteConfigUtils> firebaseRemoteConfigUtilsProvider;

  public LocationFragment_MembersInjector(
      Provider<FirebaseRemoteConfigUtils> firebaseRemoteConfigUtilsProvider) {
    this.firebaseRemoteConfigUtilsProvider = firebaseRemoteConfigUtilsProvider;
  }

  public static MembersInjector<LocationFragment> create(
      Provider<FirebaseRemoteConfigUtils> firebaseRemoteConfigUtilsProvider) {
    return new LocationFragment_MembersInjector(firebaseRemoteConfigUtilsProvider);
  }

  @Override
  public void injectMembers(LocationFragment instance) {
    // Asks the provider on every call, so sharing the helper between fragments depends on the
    // provider's scoping.
    injectFirebaseRemoteConfigUtils(instance, firebaseRemoteConfigUtilsProvider.get());
  }

  public static void injectFirebaseRemoteConfigUtils(LocationFragment instance,
      FirebaseRemoteConfigUtils firebaseRemoteConfigUtils) {
    // Direct assignment requires the field to be non-private and reachable from this package.
    instance.firebaseRemoteConfigUtils = firebaseRemoteConfigUtils;
  }
}
