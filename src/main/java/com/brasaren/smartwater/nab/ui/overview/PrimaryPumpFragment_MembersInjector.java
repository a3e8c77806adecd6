/*
 * Injects a PrimaryPumpFragment with four dependencies taken from Dagger providers: executors, the
 * device overview service, the device DAO and the preferences DataStore. The providers are handed
 * over once, at construction or through create, and kept in final fields. At injection time
 * injectMembers calls get() on each provider and routes each value through a static setter. The
 * setters also serve callers that want to place one dependency on the fragment directly.
 */
package com.brasaren.smartwater.nab.ui.overview;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.brasaren.smartwater.base.AppExecutors;
import com.brasaren.smartwater.base.api.LambdaDeviceOverviewService;
import com.brasaren.smartwater.base.data.local.DeviceDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrimaryPumpFragment_MembersInjector implements MembersInjector<PrimaryPumpFragment> {
  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<LambdaDeviceOverviewService> lambdaDeviceOverviewServiceProvider;

  private final Provider<DeviceDao> deviceDaoProvider;

  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public PrimaryPumpFragment_MembersInjector(Provider<AppExecutors> appExecutorsProvider,
      Provider<LambdaDeviceOverviewService> lambdaDeviceOverviewServiceProvider,
      Provider<DeviceDao> deviceDaoProvider, Provider<DataStore<Preferences>> dataStoreProvider) {
    this.appExecutorsProvider = appExecutorsProvider;
    this.lambdaDeviceOverviewServiceProvider = lambdaDeviceOverviewServiceProvider;
    this.deviceDaoProvider = deviceDaoProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  /**
   * Equivalent to calling the constructor. The four Provider types all differ, so arguments given
   * in the wrong order fail to compile rather than landing in the wrong field.
   */
  public static MembersInjector<PrimaryPumpFragment> create(
      Provider<AppExecutors> appExecutorsProvider,
      Provider<LambdaDeviceOverviewService> lambdaDeviceOverviewServiceProvider,
      Provider<DeviceDao> deviceDaoProvider, Provider<DataStore<Preferences>> dataStoreProvider) {
    return new PrimaryPumpFragment_MembersInjector(appExecutorsProvider, lambdaDeviceOverviewServiceProvider, deviceDaoProvider, dataStoreProvider);
  }

  @Override
  public void injectMembers(PrimaryPumpFragment instance) {
    // One get() per provider, in declaration order. An exception from a provider stops the
    // sequence, leaving the fields after it with whatever they held before. A null fragment throws
    // at the first field write.
    injectAppExecutors(instance, appExecutorsProvider.get());
    injectLambdaDeviceOverviewService(instance, lambdaDeviceOverviewServiceProvider.get());
    injectDeviceDao(instance, deviceDaoProvider.get());
    injectDataStore(instance, dataStoreProvider.get());
  }

  public static void injectAppExecutors(PrimaryPumpFragment instance, AppExecutors appExecutors) {
    instance.appExecutors = appExecutors;
  }

  public static void injectLambdaDeviceOverviewService(PrimaryPumpFragment instance,
      LambdaDeviceOverviewService lambdaDeviceOverviewService) {
    instance.lambdaDeviceOverviewService = lambdaDeviceOverviewService;
  }

  public static void injectDeviceDao(PrimaryPumpFragment instance, DeviceDao deviceDao) {
    instance.deviceDao = deviceDao;
  }

  /**
   * Assigns the DataStore reference directly. A null value is accepted and stored without any
   * check.
   */
  public static void injectDataStore(PrimaryPumpFragment instance,
      DataStore<Preferences> dataStore) {
    instance.dataStore = dataStore;
  }
}
