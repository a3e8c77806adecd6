/*
 * Fills six dependency fields of a PumpCycleFragment from Dagger providers: executors, the device
 * overview service, the device DAO, the NAB API service, an AWS Cognito caching credentials
 * provider and the preferences DataStore. Providers arrive once, via the constructor or create,
 * and are held in final fields without being called. On injectMembers each provider yields one
 * value, which a static setter writes into the fragment. The same setters let a caller assign any
 * one field directly.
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

public final class PumpCycleFragment_MembersInjector implements MembersInjector<PumpCycleFragment> {
  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<LambdaDeviceOverviewService> lambdaDeviceOverviewServiceProvider;

  private final Provider<DeviceDao> deviceDaoProvider;

  private final Provider<LambdaNabApiService> lambdaNabApiServiceProvider;

  /**
   * Holds a javax Provider for the Cognito credentials object. The credentials are obtained only
   * when get() runs during injection.
   */
  private final Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider;

  private final Provider<DataStore<Preferences>> dataStoreProvider;

  /**
   * In this injector the NAB API service precedes the credentials provider. The Provider types are
   * all distinct, so arguments cannot silently land in the wrong field.
   */
  public PumpCycleFragment_MembersInjector(Provider<AppExecutors> appExecutorsProvider,
      Provider<LambdaDeviceOverviewService> lambdaDeviceOverviewServiceProvider,
      Provider<DeviceDao> deviceDaoProvider, Provider<LambdaNabApiService> lambdaNabApiServiceProvider,
      Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    this.appExecutorsProvider = appExecutorsProvider;
    this.lambdaDeviceOverviewServiceProvider = lambdaDeviceOverviewServiceProvider;
    this.deviceDaoProvider = deviceDaoProvider;
    this.lambdaNabApiServiceProvider = lambdaNabApiServiceProvider;
    this.cognitoCachingCredentialsProvider = cognitoCachingCredentialsProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  /**
   * A static shortcut for the constructor, taking the same six providers in the same order.
   */
  public static MembersInjector<PumpCycleFragment> create(
      Provider<AppExecutors> appExecutorsProvider,
      Provider<LambdaDeviceOverviewService> lambdaDeviceOverviewServiceProvider,
      Provider<DeviceDao> deviceDaoProvider, Provider<LambdaNabApiService> lambdaNabApiServiceProvider,
      Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    return new PumpCycleFragment_MembersInjector(appExecutorsProvider, lambdaDeviceOverviewServiceProvider, deviceDaoProvider, lambdaNabApiServiceProvider, cognitoCachingCredentialsProvider, dataStoreProvider);
  }

  @Override
  public void injectMembers(PumpCycleFragment instance) {
    // Providers are resolved top to bottom, one get() each. If one throws, fields after it keep
    // their earlier values. Calling again re-resolves all six and overwrites every field.
    injectAppExecutors(instance, appExecutorsProvider.get());
    injectLambdaDeviceOverviewService(instance, lambdaDeviceOverviewServiceProvider.get());
    injectDeviceDao(instance, deviceDaoProvider.get());
    injectLambdaNabApiService(instance, lambdaNabApiServiceProvider.get());
    injectCognitoCachingCredentialsProvider(instance, cognitoCachingCredentialsProvider.get());
    injectDataStore(instance, dataStoreProvider.get());
  }

  public static void injectAppExecutors(PumpCycleFragment instance, AppExecutors appExecutors) {
    instance.appExecutors = appExecutors;
  }

  public static void injectLambdaDeviceOverviewService(PumpCycleFragment instance,
      LambdaDeviceOverviewService lambdaDeviceOverviewService) {
    instance.lambdaDeviceOverviewService = lambdaDeviceOverviewService;
  }

  public static void injectDeviceDao(PumpCycleFragment instance, DeviceDao deviceDao) {
    instance.deviceDao = deviceDao;
  }

  /**
   * Assigns the NAB API service field, which must be non-private in PumpCycleFragment. A null
   * value is stored unchanged.
   */
  public static void injectLambdaNabApiService(PumpCycleFragment instance,
      LambdaNabApiService lambdaNabApiService) {
    instance.lambdaNabApiService = lambdaNabApiService;
  }

  public static void injectCognitoCachingCredentialsProvider(PumpCycleFragment instance,
      CognitoCachingCredentialsProvider cognitoCachingCredentialsProvider) {
    instance.cognitoCachingCredentialsProvider = cognitoCachingCredentialsProvider;
  }

  /**
   * Writes the DataStore field directly. Because the fragment is dereferenced here, a null
   * instance throws a NullPointerException.
   */
  public static void injectDataStore(PumpCycleFragment instance,
      DataStore<Preferences> dataStore) {
    instance.dataStore = dataStore;
  }
}
