/*
 * Supplies EditAccountViewModel instances for Dagger, holding providers for a
 * CognitoCachingCredentialsProvider, a UserRepository, a DeviceRepository and a preferences
 * DataStore. get() resolves each provider once per call and hands the four values to newInstance,
 * which invokes the view model constructor in that same order. create wraps the providers for the
 * component that uses this factory.
 */
package com.brasaren.smartwater.ui.settings;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.brasaren.smartwater.base.data.repositories.DeviceRepository;
import com.brasaren.smartwater.base.data.repositories.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EditAccountViewModel_Factory implements Factory<EditAccountViewModel> {
  // Despite its name, this field is a javax.inject Provider that yields the AWS credentials
  // provider, not the credentials provider itself.
  private final Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public EditAccountViewModel_Factory(
      Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    this.cognitoCachingCredentialsProvider = cognitoCachingCredentialsProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public EditAccountViewModel get() {
    // Builds a new view model on every call; whether the four dependencies are shared instances
    // depends on the providers' scoping.
    return newInstance(cognitoCachingCredentialsProvider.get(), userRepositoryProvider.get(), deviceRepositoryProvider.get(), dataStoreProvider.get());
  }

  public static EditAccountViewModel_Factory create(
      Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    return new EditAccountViewModel_Factory(cognitoCachingCredentialsProvider, userRepositoryProvider, deviceRepositoryProvider, dataStoreProvider);
  }

  public static EditAccountViewModel newInstance(
      CognitoCachingCredentialsProvider cognitoCachingCredentialsProvider,
      UserRepository userRepository, DeviceRepository deviceRepository,
      DataStore<Preferences> dataStore) {
    // Order is credentials provider, user repository, device repository, DataStore.
    return new EditAccountViewModel(cognitoCachingCredentialsProvider, userRepository, deviceRepository, dataStore);
  }
}
