/*
 * Supplies a WaterLevelFragment with the same four dependencies as the details screen: executors,
 * device overview service, device DAO and preferences data store. The providers are captured at
 * construction. injectMembers pulls a value from each provider in turn and assigns it to the
 * fragment through small static helpers. Each helper is a plain field write, so the order of the
 * calls has no effect on the outcome.
 */
package com.brasaren.smartwater.nab.ui.overview;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.brasaren.smartwater.base.AppExecutors;
import com.brasaren.smartwater.base.api.LambdaDeviceOverviewService;
import com.brasaren.smartwater.base.data.local.DeviceDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WaterLevelFragment_MembersInjector implements MembersInjector<WaterLevelFragment> {
  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<LambdaDeviceOverviewService> lambdaDeviceOverviewServiceProvider;

  private final Provider<DeviceDao> deviceDaoProvider;

  private final Provider<DataStore<Preferences>> dataStoreProvider;

  /**
   * The providers are stored unchecked; a null provider only fails when injectMembers calls get on
   * it.
   */
  public WaterLevelFragment_MembersInjector(Provider<AppExecutors> appExecutorsProvider,
      Provider<LambdaDeviceOverviewService> lambdaDeviceOverviewServiceProvider,
      Provider<DeviceDao> deviceDaoProvider,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    this.appExecutorsProvider = appExecutorsProvider;
    this.lambdaDeviceOverviewServiceProvider = lambdaDeviceOverviewServiceProvider;
    this.deviceDaoProvider = deviceDaoProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  /**
   * The factory forwards its arguments unchanged to the constructor and exposes the result only as
   * a MembersInjector.
   */
  public static MembersInjector<WaterLevelFragment> create(
      Provider<AppExecutors> appExecutorsProvider,
      Provider<LambdaDeviceOverviewService> lambdaDeviceOverviewServiceProvider,
      Provider<DeviceDao> deviceDaoProvider, Provider<DataStore<Preferences>> dataStoreProvider) {
    return new WaterLevelFragment_MembersInjector(appExecutorsProvider, lambdaDeviceOverviewServiceProvider, deviceDaoProvider, dataStoreProvider);
  }

  /**
   * Because injectMembers fetches from the providers on every call, a second injection replaces
   * all four fields rather than keeping the earlier values.
   */
  @Override
  public void injectMembers(WaterLevelFragment instance) {
    injectAppExecutors(instance, appExecutorsProvider.get());
    injectLambdaDeviceOverviewService(instance, lambdaDeviceOverviewServiceProvider.get());
    injectDeviceDao(instance, deviceDaoProvider.get());
    injectDataStore(instance, dataStoreProvider.get());
  }

  /**
   * A helper like this can be called on its own, which sets just one field and leaves the other
   * three as they were.
   */
  public static void injectAppExecutors(WaterLevelFragment instance, AppExecutors appExecutors) {
    instance.appExecutors = appExecutors;
  }

  public static void injectLambdaDeviceOverviewService(WaterLevelFragment instance,
      LambdaDeviceOverviewService lambdaDeviceOverviewService) {
    instance.lambdaDeviceOverviewService = lambdaDeviceOverviewService;
  }

  public static void injectDeviceDao(WaterLevelFragment instance, DeviceDao deviceDao) {
    instance.deviceDao = deviceDao;
  }

  /**
   * The fragment's dataStore field is written directly here, so it cannot be made private without
   * breaking this assignment.
   */
  public static void injectDataStore(WaterLevelFragment instance,
      DataStore<Preferences> dataStore) {
    instance.dataStore = dataStore;
  }
}
