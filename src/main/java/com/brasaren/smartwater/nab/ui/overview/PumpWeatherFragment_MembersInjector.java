/*
 * Fills in the dependencies of a PumpWeatherFragment that already exists, through Dagger's
 * MembersInjector interface. The constructor, or the static create factory, stores six Provider
 * objects. injectMembers then calls get on each provider in a fixed order and passes the result to
 * a matching static inject method. Five of those methods write a fragment field directly. The last
 * one hands the preferences data store to the fragment's setDataStore method, so that is the only
 * point where fragment code runs during injection.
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

/**
 * Only the providers are kept, never the resolved objects, so every injectMembers call asks each
 * provider again for its value.
 */
public final class PumpWeatherFragment_MembersInjector implements MembersInjector<PumpWeatherFragment> {
  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<LambdaDeviceOverviewService> lambdaDeviceOverviewServiceProvider;

  private final Provider<DeviceDao> deviceDaoProvider;

  private final Provider<LambdaNabApiService> lambdaNabApiServiceProvider;

  private final Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider;

  private final Provider<DataStore<Preferences>> dataStoreProvider;

  /**
   * Each provider is stored as given, with no null check, so a null provider fails only later,
   * with a NullPointerException when injectMembers calls get on it.
   */
  public PumpWeatherFragment_MembersInjector(Provider<AppExecutors> appExecutorsProvider,
      Provider<LambdaDeviceOverviewService> lambdaDeviceOverviewServiceProvider,
      Provider<DeviceDao> deviceDaoProvider,
      Provider<LambdaNabApiService> lambdaNabApiServiceProvider,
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
   * The parameter order matches the constructor exactly, and the result is typed as the
   * MembersInjector interface rather than the concrete class.
   */
  public static MembersInjector<PumpWeatherFragment> create(
      Provider<AppExecutors> appExecutorsProvider,
      Provider<LambdaDeviceOverviewService> lambdaDeviceOverviewServiceProvider,
      Provider<DeviceDao> deviceDaoProvider,
      Provider<LambdaNabApiService> lambdaNabApiServiceProvider,
      Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    return new PumpWeatherFragment_MembersInjector(appExecutorsProvider, lambdaDeviceOverviewServiceProvider, deviceDaoProvider, lambdaNabApiServiceProvider, cognitoCachingCredentialsProvider, dataStoreProvider);
  }

  @Override
  public void injectMembers(PumpWeatherFragment instance) {
    // The setter call comes last, so all five field assignments are already in place by the time
    // setDataStore runs.
    injectAppExecutors(instance, appExecutorsProvider.get());
    injectLambdaDeviceOverviewService(instance, lambdaDeviceOverviewServiceProvider.get());
    injectDeviceDao(instance, deviceDaoProvider.get());
    injectLambdaNabApiService(instance, lambdaNabApiServiceProvider.get());
    injectCognitoCachingCredentialsProvider(instance, cognitoCachingCredentialsProvider.get());
    injectSetDataStore(instance, dataStoreProvider.get());
  }

  /**
   * Writing the field directly from another class means the fragment's appExecutors field must not
   * be private; making it private would stop this line from compiling.
   */
  public static void injectAppExecutors(PumpWeatherFragment instance, AppExecutors appExecutors) {
    instance.appExecutors = appExecutors;
  }

  public static void injectLambdaDeviceOverviewService(PumpWeatherFragment instance,
      LambdaDeviceOverviewService lambdaDeviceOverviewService) {
    instance.lambdaDeviceOverviewService = lambdaDeviceOverviewService;
  }

  public static void injectDeviceDao(PumpWeatherFragment instance, DeviceDao deviceDao) {
    instance.deviceDao = deviceDao;
  }

  public static void injectLambdaNabApiService(PumpWeatherFragment instance,
      LambdaNabApiService lambdaNabApiService) {
    instance.lambdaNabApiService = lambdaNabApiService;
  }

  public static void injectCognitoCachingCredentialsProvider(PumpWeatherFragment instance,
      CognitoCachingCredentialsProvider cognitoCachingCredentialsProvider) {
    instance.cognitoCachingCredentialsProvider = cognitoCachingCredentialsProvider;
  }

  /**
   * Unlike the five field writes, this goes through the fragment's setDataStore method, so
   * whatever that method does with the store happens as part of injection.
   */
  public static void injectSetDataStore(PumpWeatherFragment instance,
      DataStore<Preferences> setDataStore) {
    instance.setDataStore(setDataStore);
  }
}
