/*
 * Creates TemperatureDefinitionsViewModel objects from four Providers: the Cognito caching
 * credentials provider, the user and device-overview repositories, and a Preferences DataStore.
 * The constructor or create() stores the Providers. get() pulls one value from each Provider and
 * hands them to newInstance, which calls the view model constructor.
 */
package com.brasaren.smartwater.ui.settings;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.brasaren.smartwater.base.data.repositories.DeviceOverviewRepository;
import com.brasaren.smartwater.base.data.repositories.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TemperatureDefinitionsViewModel_Factory implements Factory<TemperatureDefinitionsViewModel> {
  private final Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<DeviceOverviewRepository> deviceOverviewRepositoryProvider;

  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public TemperatureDefinitionsViewModel_Factory(
      Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DeviceOverviewRepository> deviceOverviewRepositoryProvider,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    this.cognitoCachingCredentialsProvider = cognitoCachingCredentialsProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.deviceOverviewRepositoryProvider = deviceOverviewRepositoryProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  /**
   * Builds a new view model on each call; whether the dependencies are shared depends on each
   * Provider's scope.
   */
  @Override
  public TemperatureDefinitionsViewModel get() {
    return newInstance(cognitoCachingCredentialsProvider.get(), userRepositoryProvider.get(), deviceOverviewRepositoryProvider.get(), dataStoreProvider.get());
  }

  public static TemperatureDefinitionsViewModel_Factory create(
      Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DeviceOverviewRepository> deviceOverviewRepositoryProvider,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    return new TemperatureDefinitionsViewModel_Factory(cognitoCachingCredentialsProvider, userRepositoryProvider, deviceOverviewRepositoryProvider, dataStoreProvider);
  }

  /**
   * Arguments follow the TemperatureDefinitionsViewModel constructor's order, so a change to that
   * constructor means changing this method and get() together.
   */
  public static TemperatureDefinitionsViewModel newInstance(
      CognitoCachingCredentialsProvider cognitoCachingCredentialsProvider,
      UserRepository userRepository, DeviceOverviewRepository deviceOverviewRepository,
      DataStore<Preferences> dataStore) {
    return new TemperatureDefinitionsViewModel(cognitoCachingCredentialsProvider, userRepository, deviceOverviewRepository, dataStore);
  }
}
