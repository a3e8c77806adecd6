/*
 * Builds SettingsViewModel objects from seven Providers: the Cognito caching credentials provider,
 * the user, device, location, Flo linking and Flo repositories, and a Preferences DataStore. The
 * constructor or create() stores the Providers. Each get() pulls one value from each Provider and
 * passes them to newInstance, which calls the SettingsViewModel constructor. When the dependencies
 * are already at hand, newInstance can be used directly.
 */
package com.brasaren.smartwater.ui.settings;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.brasaren.smartwater.base.data.repositories.DeviceRepository;
import com.brasaren.smartwater.base.data.repositories.FloLinkingRepository;
import com.brasaren.smartwater.base.data.repositories.FloRepository;
import com.brasaren.smartwater.base.data.repositories.LocationRepository;
import com.brasaren.smartwater.base.data.repositories.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<DeviceRepository> deviceRepositoryProvider;

  /**
   * Despite its general name, this supplies the LocationRepository, which becomes the fourth
   * constructor argument.
   */
  private final Provider<LocationRepository> repositoryProvider;

  private final Provider<FloLinkingRepository> floLinkingRepositoryProvider;

  private final Provider<FloRepository> floRepositoryProvider;

  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public SettingsViewModel_Factory(
      Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<LocationRepository> repositoryProvider,
      Provider<FloLinkingRepository> floLinkingRepositoryProvider,
      Provider<FloRepository> floRepositoryProvider,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    this.cognitoCachingCredentialsProvider = cognitoCachingCredentialsProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.repositoryProvider = repositoryProvider;
    this.floLinkingRepositoryProvider = floLinkingRepositoryProvider;
    this.floRepositoryProvider = floRepositoryProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  /**
   * Returns a new SettingsViewModel on every call. Values are pulled in the exact order the
   * constructor declares its parameters, so any reordering there must be mirrored here.
   */
  @Override
  public SettingsViewModel get() {
    return newInstance(cognitoCachingCredentialsProvider.get(), userRepositoryProvider.get(), deviceRepositoryProvider.get(), repositoryProvider.get(), floLinkingRepositoryProvider.get(), floRepositoryProvider.get(), dataStoreProvider.get());
  }

  public static SettingsViewModel_Factory create(
      Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<LocationRepository> repositoryProvider,
      Provider<FloLinkingRepository> floLinkingRepositoryProvider,
      Provider<FloRepository> floRepositoryProvider,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    return new SettingsViewModel_Factory(cognitoCachingCredentialsProvider, userRepositoryProvider, deviceRepositoryProvider, repositoryProvider, floLinkingRepositoryProvider, floRepositoryProvider, dataStoreProvider);
  }

  /**
   * Makes no null checks; whatever the caller passes goes to the constructor unchanged.
   */
  public static SettingsViewModel newInstance(
      CognitoCachingCredentialsProvider cognitoCachingCredentialsProvider,
      UserRepository userRepository, DeviceRepository deviceRepository,
      LocationRepository repository, FloLinkingRepository floLinkingRepository,
      FloRepository floRepository, DataStore<Preferences> dataStore) {
    return new SettingsViewModel(cognitoCachingCredentialsProvider, userRepository, deviceRepository, repository, floLinkingRepository, floRepository, dataStore);
  }
}
