/*
 * Injects a PumpCapacityFragment with six dependencies: executors, the device overview service,
 * the device DAO, an AWS Cognito caching credentials provider, the NAB API service and the
 * preferences DataStore. The constructor or create takes one Provider per dependency and keeps
 * each in a final field. injectMembers resolves each provider once and routes the value through a
 * static setter that assigns the fragment field. The static setters can also be called on their
 * own to set one dependency without a provider.
 */
package com.brasaren.smartwater.nab.ui.overview;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.brasaren.smartwater.base.AppExecutors;
import com.brasaren.smartwater.base.api.LambdaDeviceOverviewService;
import com.brasaren.smartwater.base.api.LambdaNabApiService;
import com.brasaren.smartwater.base.data.local.DeviceDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PumpCapacityFragment_MembersInjector implements MembersInjector<PumpCapacityFragment> {
  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<LambdaDeviceOverviewService> lambdaDeviceOverviewServiceProvider;

  private final Provider<DeviceDao> deviceDaoProvider;

  /**
   * A javax Provider of the Cognito credentials object. Its get() is what reaches the fragment,
   * not this field itself.
   */
  private final Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider;

  private final Provider<LambdaNabApiService> lambdaNabApiServiceProvider;

  private final Provider<DataStore<Preferences>> dataStoreProvider;

  /**
   * The NAB API service comes before the DataStore here, the reverse of the details injector. Each
   * argument has its own Provider type, so a swap is caught at compile time.
   */
  public PumpCapacityFragment_MembersInjector(Provider<AppExecutors> appExecutorsProvider,
      Provider<LambdaDeviceOverviewService> lambdaDeviceOverviewServiceProvider,
      Provider<DeviceDao> deviceDaoProvider,
      Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider,
      Provider<LambdaNabApiService> lambdaNabApiServiceProvider,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    this.appExecutorsProvider = appExecutorsProvider;
    this.lambdaDeviceOverviewServiceProvider = lambdaDeviceOverviewServiceProvider;
    this.deviceDaoProvider = deviceDaoProvider;
    this.cognitoCachingCredentialsProvider = cognitoCachingCredentialsProvider;
    this.lambdaNabApiServiceProvider = lambdaNabApiServiceProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  /**
   * Returns a new injector built from the same six providers in the same order as the constructor.
   */
  public static MembersInjector<PumpCapacityFragment> create(
      Provider<AppExecutors> appExecutorsProvider,
      Provider<LambdaDeviceOverviewService> lambdaDeviceOverviewServiceProvider,
      Provider<DeviceDao> deviceDaoProvider,
      Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider,
      Provider<LambdaNabApiService> lambdaNabApiServiceProvider,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    return new PumpCapacityFragment_MembersInjector(appExecutorsProvider, lambdaDeviceOverviewServiceProvider, deviceDaoProvider, cognitoCachingCredentialsProvider, lambdaNabApiServiceProvider, dataStoreProvider);
  }

  @Override
  public void injectMembers(PumpCapacityFragment instance) {
    // All six get() calls run in sequence: executors, overview service, DAO, credentials, NAB
    // service, DataStore. An exception partway leaves the later fields unchanged. A null fragment
    // fails on the first write.
    injectAppExecutors(instance, appExecutorsProvider.get());
    injectLambdaDeviceOverviewService(instance, lambdaDeviceOverviewServiceProvider.get());
    injectDeviceDao(instance, deviceDaoProvider.get());
    injectCognitoCachingCredentialsProvider(instance, cognitoCachingCredentialsProvider.get());
    injectLambdaNabApiService(instance, lambdaNabApiServiceProvider.get());
    injectDataStore(instance, dataStoreProvider.get());
  }

  public static void injectAppExecutors(PumpCapacityFragment instance, AppExecutors appExecutors) {
    instance.appExecutors = appExecutors;
  }

  public static void injectLambdaDeviceOverviewService(PumpCapacityFragment instance,
      LambdaDeviceOverviewService lambdaDeviceOverviewService) {
    instance.lambdaDeviceOverviewService = lambdaDeviceOverviewService;
  }

  public static void injectDeviceDao(PumpCapacityFragment instance, DeviceDao deviceDao) {
    instance.deviceDao = deviceDao;
  }

  /**
   * Assigns the credentials object straight to the fragment field. No null check is made.
   */
  public static void injectCognitoCachingCredentialsProvider(PumpCapacityFragment instance,
      CognitoCachingCredentialsProvider cognitoCachingCredentialsProvider) {
    instance.cognitoCachingCredentialsProvider = cognitoCachingCredentialsProvider;
  }

  public static void injectLambdaNabApiService(PumpCapacityFragment instance,
      LambdaNabApiService lambdaNabApiService) {
    instance.lambdaNabApiService = lambdaNabApiService;
  }

  /**
   * Writes the DataStore reference into the fragment. This is the last setter injectMembers
   * reaches, so it is skipped if any earlier provider throws.
   */
  public static void injectDataStore(PumpCapacityFragment instance,
      DataStore<Preferences> dataStore) {
    instance.dataStore = dataStore;
  }
}
