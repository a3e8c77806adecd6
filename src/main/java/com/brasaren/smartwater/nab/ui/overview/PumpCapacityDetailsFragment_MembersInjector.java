/*
 * Fills six dependency fields of a PumpCapacityDetailsFragment: executors, the device overview
 * service, the device DAO, an AWS Cognito caching credentials provider, the preferences DataStore
 * and the NAB API service. The injector stores six providers at construction and resolves none of
 * them until injectMembers is called. Each injection asks every provider once and passes the
 * result to a static setter that writes the matching fragment field. The static setters can also
 * be used alone to place one dependency.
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

public final class PumpCapacityDetailsFragment_MembersInjector implements MembersInjector<PumpCapacityDetailsFragment> {
  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<LambdaDeviceOverviewService> lambdaDeviceOverviewServiceProvider;

  private final Provider<DeviceDao> deviceDaoProvider;

  /**
   * Despite the name, this holds a javax Provider whose get() yields the Cognito credentials
   * object. It is not itself a credentials provider.
   */
  private final Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider;

  private final Provider<DataStore<Preferences>> dataStoreProvider;

  private final Provider<LambdaNabApiService> lambdaNabApiServiceProvider;

  /**
   * Parameter order here puts the DataStore before the NAB API service, which differs from the
   * other pump capacity injector. Since every Provider type is distinct, a mixed-up order does not
   * compile.
   */
  public PumpCapacityDetailsFragment_MembersInjector(Provider<AppExecutors> appExecutorsProvider,
      Provider<LambdaDeviceOverviewService> lambdaDeviceOverviewServiceProvider,
      Provider<DeviceDao> deviceDaoProvider,
      Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider,
      Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<LambdaNabApiService> lambdaNabApiServiceProvider) {
    this.appExecutorsProvider = appExecutorsProvider;
    this.lambdaDeviceOverviewServiceProvider = lambdaDeviceOverviewServiceProvider;
    this.deviceDaoProvider = deviceDaoProvider;
    this.cognitoCachingCredentialsProvider = cognitoCachingCredentialsProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.lambdaNabApiServiceProvider = lambdaNabApiServiceProvider;
  }

  /**
   * A static factory mirroring the constructor's argument order exactly.
   */
  public static MembersInjector<PumpCapacityDetailsFragment> create(
      Provider<AppExecutors> appExecutorsProvider,
      Provider<LambdaDeviceOverviewService> lambdaDeviceOverviewServiceProvider,
      Provider<DeviceDao> deviceDaoProvider,
      Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider,
      Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<LambdaNabApiService> lambdaNabApiServiceProvider) {
    return new PumpCapacityDetailsFragment_MembersInjector(appExecutorsProvider, lambdaDeviceOverviewServiceProvider, deviceDaoProvider, cognitoCachingCredentialsProvider, dataStoreProvider, lambdaNabApiServiceProvider);
  }

  @Override
  public void injectMembers(PumpCapacityDetailsFragment instance) {
    // The providers are queried in the order listed: executors, overview service, DAO,
    // credentials, DataStore, then the NAB service. If any get() throws, only the fields before it
    // are replaced. Repeating the call re-queries all six providers and overwrites every field.
    injectAppExecutors(instance, appExecutorsProvider.get());
    injectLambdaDeviceOverviewService(instance, lambdaDeviceOverviewServiceProvider.get());
    injectDeviceDao(instance, deviceDaoProvider.get());
    injectCognitoCachingCredentialsProvider(instance, cognitoCachingCredentialsProvider.get());
    injectDataStore(instance, dataStoreProvider.get());
    injectLambdaNabApiService(instance, lambdaNabApiServiceProvider.get());
  }

  public static void injectAppExecutors(PumpCapacityDetailsFragment instance,
      AppExecutors appExecutors) {
    instance.appExecutors = appExecutors;
  }

  public static void injectLambdaDeviceOverviewService(PumpCapacityDetailsFragment instance,
      LambdaDeviceOverviewService lambdaDeviceOverviewService) {
    instance.lambdaDeviceOverviewService = lambdaDeviceOverviewService;
  }

  public static void injectDeviceDao(PumpCapacityDetailsFragment instance, DeviceDao deviceDao) {
    instance.deviceDao = deviceDao;
  }

  /**
   * Writes the fragment's cognitoCachingCredentialsProvider field, which must be visible from this
   * package. The value is stored as given, including null.
   */
  public static void injectCognitoCachingCredentialsProvider(
      PumpCapacityDetailsFragment instance,
      CognitoCachingCredentialsProvider cognitoCachingCredentialsProvider) {
    instance.cognitoCachingCredentialsProvider = cognitoCachingCredentialsProvider;
  }

  public static void injectDataStore(PumpCapacityDetailsFragment instance,
      DataStore<Preferences> dataStore) {
    instance.dataStore = dataStore;
  }

  /**
   * A plain field assignment with no check on either argument. A null instance throws a
   * NullPointerException.
   */
  public static void injectLambdaNabApiService(PumpCapacityDetailsFragment instance,
      LambdaNabApiService lambdaNabApiService) {
    instance.lambdaNabApiService = lambdaNabApiService;
  }
}
