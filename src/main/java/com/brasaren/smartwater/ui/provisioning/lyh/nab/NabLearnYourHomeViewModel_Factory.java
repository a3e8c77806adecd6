/*
 * Builds NabLearnYourHomeViewModel instances for Dagger from five providers: a NabLyh repository,
 * a device overview repository, a user repository, a Cognito caching credentials provider and a
 * preferences DataStore. The constructor or create() stores the providers. Each get() call asks
 * every provider for a value, in that order, and hands the five values to newInstance, which calls
 * the view model constructor. The providers are the only state and are never replaced, so one
 * factory can serve many get() calls.
 */
package com.brasaren.smartwater.ui.provisioning.lyh.nab;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.brasaren.smartwater.base.data.repositories.DeviceOverviewRepository;
import com.brasaren.smartwater.base.data.repositories.NabLyhRepository;
import com.brasaren.smartwater.base.data.repositories.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NabLearnYourHomeViewModel_Factory implements Factory<NabLearnYourHomeViewModel> {
  private final Provider<NabLyhRepository> repositoryProvider;

  private final Provider<DeviceOverviewRepository> deviceOverviewRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider;

  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public NabLearnYourHomeViewModel_Factory(Provider<NabLyhRepository> repositoryProvider,
      Provider<DeviceOverviewRepository> deviceOverviewRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    this.repositoryProvider = repositoryProvider;
    this.deviceOverviewRepositoryProvider = deviceOverviewRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.cognitoCachingCredentialsProvider = cognitoCachingCredentialsProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public NabLearnYourHomeViewModel get() {
    // Each call asks every provider again. Whether two view models share a repository depends on
    // how that provider is bound, not on this factory.
    return newInstance(repositoryProvider.get(), deviceOverviewRepositoryProvider.get(), userRepositoryProvider.get(), cognitoCachingCredentialsProvider.get(), dataStoreProvider.get());
  }

  /**
   * Does the same as calling the constructor, but as a static entry point so callers need not use
   * new.
   */
  public static NabLearnYourHomeViewModel_Factory create(
      Provider<NabLyhRepository> repositoryProvider,
      Provider<DeviceOverviewRepository> deviceOverviewRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    return new NabLearnYourHomeViewModel_Factory(repositoryProvider, deviceOverviewRepositoryProvider, userRepositoryProvider, cognitoCachingCredentialsProvider, dataStoreProvider);
  }

  /**
   * The arguments go to the view model constructor in the same order. All five parameter types
   * differ, so a mismatched order fails to compile rather than wiring the wrong dependency.
   */
  public static NabLearnYourHomeViewModel newInstance(NabLyhRepository repository,
      DeviceOverviewRepository deviceOverviewRepository, UserRepository userRepository,
      CognitoCachingCredentialsProvider cognitoCachingCredentialsProvider,
      DataStore<Preferences> dataStore) {
    return new NabLearnYourHomeViewModel(repository, deviceOverviewRepository, userRepository, cognitoCachingCredentialsProvider, dataStore);
  }
}
