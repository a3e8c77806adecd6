/*
 * Creates HomeViewModel instances from eight dependencies: the device, preset, user and location
 * repositories, FloRepository, Cognito credentials, the device DAO and the Preferences DataStore.
 * create keeps one Provider per dependency. get asks each Provider for a value and forwards all
 * eight to newInstance, which invokes the view model constructor. The fields and both parameter
 * lists follow the constructor's order. Adding or moving a dependency therefore means editing the
 * fields, the constructor, create, get and newInstance together.
 */
package com.brasaren.smartwater.ui.home;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.brasaren.smartwater.base.data.local.DeviceDao;
import com.brasaren.smartwater.base.data.repositories.DeviceRepository;
import com.brasaren.smartwater.base.data.repositories.FloRepository;
import com.brasaren.smartwater.base.data.repositories.LocationRepository;
import com.brasaren.smartwater.base.data.repositories.PresetRepository;
import com.brasaren.smartwater.base.data.repositories.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<PresetRepository> presetRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider;

  private final Provider<DeviceDao> deviceDaoProvider;

  private final Provider<DataStore<Preferences>> dataStoreProvider;

  private final Provider<FloRepository> floRepositoryProvider;

  /**
   * Only stores the Providers. Nothing is fetched from them until get runs.
   */
  public HomeViewModel_Factory(Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<PresetRepository> presetRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider,
      Provider<DeviceDao> deviceDaoProvider, Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<FloRepository> floRepositoryProvider) {
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.presetRepositoryProvider = presetRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.cognitoCachingCredentialsProvider = cognitoCachingCredentialsProvider;
    this.deviceDaoProvider = deviceDaoProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.floRepositoryProvider = floRepositoryProvider;
  }

  @Override
  public HomeViewModel get() {
    // Fetches all eight values on each call, in this order: deviceRepository, presetRepository,
    // userRepository, locationRepository, credentials, deviceDao, dataStore, floRepository. Every
    // call returns a fresh view model. Whether two view models share a dependency depends on that
    // Provider's scope.
    return newInstance(deviceRepositoryProvider.get(), presetRepositoryProvider.get(), userRepositoryProvider.get(), locationRepositoryProvider.get(), cognitoCachingCredentialsProvider.get(), deviceDaoProvider.get(), dataStoreProvider.get(), floRepositoryProvider.get());
  }

  /**
   * Static entry point that just wraps the eight Providers in a new factory.
   */
  public static HomeViewModel_Factory create(Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<PresetRepository> presetRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider,
      Provider<DeviceDao> deviceDaoProvider, Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<FloRepository> floRepositoryProvider) {
    return new HomeViewModel_Factory(deviceRepositoryProvider, presetRepositoryProvider, userRepositoryProvider, locationRepositoryProvider, cognitoCachingCredentialsProvider, deviceDaoProvider, dataStoreProvider, floRepositoryProvider);
  }

  /**
   * Constructs the view model directly; usable when all eight dependencies are already available
   * without Providers.
   */
  public static HomeViewModel newInstance(DeviceRepository deviceRepository,
      PresetRepository presetRepository, UserRepository userRepository,
      LocationRepository locationRepository,
      CognitoCachingCredentialsProvider cognitoCachingCredentialsProvider, DeviceDao deviceDao,
      DataStore<Preferences> dataStore, FloRepository floRepository) {
    return new HomeViewModel(deviceRepository, presetRepository, userRepository, locationRepository, cognitoCachingCredentialsProvider, deviceDao, dataStore, floRepository);
  }
}
