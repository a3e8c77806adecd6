/*
 * Creates LocationViewModel from five dependencies: four repositories and the remote-config
 * helper. The factory keeps only providers. get resolves each one afresh in constructor order and
 * forwards them to newInstance, so every call builds a new view model, and whether the
 * dependencies are shared is left to the providers' scoping. create mirrors the constructor as a
 * static entry point.
 */
package com.brasaren.smartwater.ui.locations.viewmodel;

import com.brasaren.smartwater.base.data.repositories.DeviceRepository;
import com.brasaren.smartwater.base.data.repositories.FloByMoenRepository;
import com.brasaren.smartwater.base.data.repositories.FloRepository;
import com.brasaren.smartwater.base.data.repositories.LocationRepository;
import com.brasaren.smartwater.base.utils.FirebaseRemoteConfigUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationViewModel_Factory implements Factory<LocationViewModel> {
  /**
   * Each field is resolved lazily, so building the factory creates no repository.
   */
  private final Provider<LocationRepository> repositoryProvider;

  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<FloRepository> floRepositoryProvider;

  private final Provider<FloByMoenRepository> floByMoenRepositoryProvider;

  private final Provider<FirebaseRemoteConfigUtils> firebaseRemoteConfigUtilsProvider;

  public LocationViewModel_Factory(Provider<LocationRepository> repositoryProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<FloRepository> floRepositoryProvider,
      Provider<FloByMoenRepository> floByMoenRepositoryProvider,
      Provider<FirebaseRemoteConfigUtils> firebaseRemoteConfigUtilsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.floRepositoryProvider = floRepositoryProvider;
    this.floByMoenRepositoryProvider = floByMoenRepositoryProvider;
    this.firebaseRemoteConfigUtilsProvider = firebaseRemoteConfigUtilsProvider;
  }

  @Override
  public LocationViewModel get() {
    // Makes five separate get calls and caches no result, so each new view model asks every
    // provider again.
    return newInstance(repositoryProvider.get(), deviceRepositoryProvider.get(), floRepositoryProvider.get(), floByMoenRepositoryProvider.get(), firebaseRemoteConfigUtilsProvider.get());
  }

  /**
   * Static equivalent of the constructor that returns a new factory on every call.
   */
  public static LocationViewModel_Factory create(Provider<LocationRepository> repositoryProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<FloRepository> floRepositoryProvider,
      Provider<FloByMoenRepository> floByMoenRepositoryProvider,
      Provider<FirebaseRemoteConfigUtils> firebaseRemoteConfigUtilsProvider) {
    return new LocationViewModel_Factory(repositoryProvider, deviceRepositoryProvider, floRepositoryProvider, floByMoenRepositoryProvider, firebaseRemoteConfigUtilsProvider);
  }

  /**
   * Constructs directly for callers that already hold all five dependencies, with parameters in
   * the LocationViewModel constructor's order.
   */
  public static LocationViewModel newInstance(LocationRepository repository,
      DeviceRepository deviceRepository, FloRepository floRepository,
      FloByMoenRepository floByMoenRepository,
      FirebaseRemoteConfigUtils firebaseRemoteConfigUtils) {
    return new LocationViewModel(repository, deviceRepository, floRepository, floByMoenRepository, firebaseRemoteConfigUtils);
  }
}
