/*
 * Creates BaseProvisioningViewModel instances from five providers: a provisioning DAO, two
 * repositories, a preferences DataStore and a Cognito caching credentials provider. The
 * constructor and create only store the providers. get() resolves all five when it is called and
 * hands the results to newInstance, which calls the view model constructor. Nothing is cached
 * here, so each get() builds a new view model, while the dependencies it receives may be shared if
 * their providers are scoped.
 */
package com.brasaren.smartwater.ui.provisioning;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.brasaren.smartwater.base.data.local.ProvDao;
import com.brasaren.smartwater.base.data.repositories.DeviceOverviewRepository;
import com.brasaren.smartwater.base.data.repositories.ProvRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BaseProvisioningViewModel_Factory implements Factory<BaseProvisioningViewModel> {
  private final Provider<ProvDao> provDaoProvider;

  private final Provider<ProvRepository> provRepositoryProvider;

  private final Provider<DeviceOverviewRepository> deviceOverviewRepositoryProvider;

  private final Provider<DataStore<Preferences>> dataStoreProvider;

  private final Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider;

  /**
   * Keeps the providers unresolved. A provider that would fail only fails later, inside get().
   */
  public BaseProvisioningViewModel_Factory(Provider<ProvDao> provDaoProvider,
      Provider<ProvRepository> provRepositoryProvider,
      Provider<DeviceOverviewRepository> deviceOverviewRepositoryProvider,
      Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider) {
    this.provDaoProvider = provDaoProvider;
    this.provRepositoryProvider = provRepositoryProvider;
    this.deviceOverviewRepositoryProvider = deviceOverviewRepositoryProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.cognitoCachingCredentialsProvider = cognitoCachingCredentialsProvider;
  }

  @Override
  public BaseProvisioningViewModel get() {
    // Providers are called left to right in constructor order. If any get() throws, no view model
    // is created and the exception propagates to the caller.
    return newInstance(provDaoProvider.get(), provRepositoryProvider.get(), deviceOverviewRepositoryProvider.get(), dataStoreProvider.get(), cognitoCachingCredentialsProvider.get());
  }

  public static BaseProvisioningViewModel_Factory create(Provider<ProvDao> provDaoProvider,
      Provider<ProvRepository> provRepositoryProvider,
      Provider<DeviceOverviewRepository> deviceOverviewRepositoryProvider,
      Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider) {
    // Static entry point with the same effect as calling the constructor.
    return new BaseProvisioningViewModel_Factory(provDaoProvider, provRepositoryProvider, deviceOverviewRepositoryProvider, dataStoreProvider, cognitoCachingCredentialsProvider);
  }

  /**
   * Builds a view model straight from already resolved dependencies, without providers. This is
   * useful when a caller already holds the objects.
   */
  public static BaseProvisioningViewModel newInstance(ProvDao provDao,
      ProvRepository provRepository, DeviceOverviewRepository deviceOverviewRepository,
      DataStore<Preferences> dataStore,
      CognitoCachingCredentialsProvider cognitoCachingCredentialsProvider) {
    // The arguments must match the BaseProvisioningViewModel constructor in order and type.
    // Changing that constructor means changing this call, get() and the provider fields together.
    return new BaseProvisioningViewModel(provDao, provRepository, deviceOverviewRepository, dataStore, cognitoCachingCredentialsProvider);
  }
}
