/*
 * Injects four dependencies into an existing WaterLevelDetailsFragment through Dagger's
 * MembersInjector interface. The constructor stores providers for the executors, the device
 * overview service, the device DAO and the preferences data store. injectMembers resolves each
 * provider with get and writes the value straight into the matching fragment field, using a static
 * helper for each. No setter is involved, so injection runs none of the fragment's own code.
 */
package com.brasaren.smartwater.nab.ui.overview;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.brasaren.smartwater.base.AppExecutors;
import com.brasaren.smartwater.base.api.LambdaDeviceOverviewService;
import com.brasaren.smartwater.base.data.local.DeviceDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WaterLevelDetailsFragment_MembersInjector implements MembersInjector<WaterLevelDetailsFragment> {
  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<LambdaDeviceOverviewService> lambdaDeviceOverviewServiceProvider;

  private final Provider<DeviceDao> deviceDaoProvider;

  private final Provider<DataStore<Preferences>> dataStoreProvider;

  /**
   * The providers are kept without null checks; a null one surfaces as a NullPointerException on
   * the first injectMembers call.
   */
  public WaterLevelDetailsFragment_MembersInjector(Provider<AppExecutors> appExecutorsProvider,
      Provider<LambdaDeviceOverviewService> lambdaDeviceOverviewServiceProvider,
      Provider<DeviceDao> deviceDaoProvider,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    this.appExecutorsProvider = appExecutorsProvider;
    this.lambdaDeviceOverviewServiceProvider = lambdaDeviceOverviewServiceProvider;
    this.deviceDaoProvider = deviceDaoProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  /**
   * This is a thin factory that forwards its four providers to the constructor in the same order.
   */
  public static MembersInjector<WaterLevelDetailsFragment> create(
      Provider<AppExecutors> appExecutorsProvider,
      Provider<LambdaDeviceOverviewService> lambdaDeviceOverviewServiceProvider,
      Provider<DeviceDao> deviceDaoProvider, Provider<DataStore<Preferences>> dataStoreProvider) {
    return new WaterLevelDetailsFragment_MembersInjector(appExecutorsProvider, lambdaDeviceOverviewServiceProvider, deviceDaoProvider, dataStoreProvider);
  }

  /**
   * Every call queries all four providers again, so injecting the same fragment twice overwrites
   * each field with whatever the providers return at that moment.
   */
  @Override
  public void injectMembers(WaterLevelDetailsFragment instance) {
    injectAppExecutors(instance, appExecutorsProvider.get());
    injectLambdaDeviceOverviewService(instance, lambdaDeviceOverviewServiceProvider.get());
    injectDeviceDao(instance, deviceDaoProvider.get());
    injectDataStore(instance, dataStoreProvider.get());
  }

  /**
   * These helpers are public and static, so code that already holds a resolved AppExecutors can
   * set this one field without building the injector.
   */
  public static void injectAppExecutors(WaterLevelDetailsFragment instance,
      AppExecutors appExecutors) {
    instance.appExecutors = appExecutors;
  }

  public static void injectLambdaDeviceOverviewService(WaterLevelDetailsFragment instance,
      LambdaDeviceOverviewService lambdaDeviceOverviewService) {
    instance.lambdaDeviceOverviewService = lambdaDeviceOverviewService;
  }

  public static void injectDeviceDao(WaterLevelDetailsFragment instance, DeviceDao deviceDao) {
    instance.deviceDao = deviceDao;
  }

  /**
   * This assigns the field directly, so the fragment's dataStore field must be reachable from this
   * package.
   */
  public static void injectDataStore(WaterLevelDetailsFragment instance,
      DataStore<Preferences> dataStore) {
    instance.dataStore = dataStore;
  }
}
