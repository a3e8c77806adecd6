/*
 * Implements Dagger's MembersInjector for HistoryFragment, filling four of its fields. The
 * constructor or create stores one Provider per field; injectMembers asks each provider for a
 * value only when injection runs and writes it through the matching static inject method. Fields
 * are set in the order executors, overview service, DAO, data store. The static methods assign the
 * fields directly, so those fields must stay visible from this package.
 */
package com.brasaren.smartwater.nab.ui.history;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.brasaren.smartwater.base.AppExecutors;
import com.brasaren.smartwater.base.api.LambdaDeviceOverviewService;
import com.brasaren.smartwater.base.data.local.DeviceDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HistoryFragment_MembersInjector implements MembersInjector<HistoryFragment> {
  /**
   * Providers rather than values are kept, so each dependency is resolved only when injectMembers
   * runs.
   */
  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<LambdaDeviceOverviewService> lambdaDeviceOverviewServiceProvider;

  private final Provider<DeviceDao> deviceDaoProvider;

  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public HistoryFragment_MembersInjector(Provider<AppExecutors> appExecutorsProvider,
      Provider<LambdaDeviceOverviewService> lambdaDeviceOverviewServiceProvider,
      Provider<DeviceDao> deviceDaoProvider, Provider<DataStore<Preferences>> dataStoreProvider) {
    this.appExecutorsProvider = appExecutorsProvider;
    this.lambdaDeviceOverviewServiceProvider = lambdaDeviceOverviewServiceProvider;
    this.deviceDaoProvider = deviceDaoProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  /**
   * Static factory matching the constructor's arguments, so callers get a MembersInjector without
   * naming this class.
   */
  public static MembersInjector<HistoryFragment> create(
      Provider<AppExecutors> appExecutorsProvider,
      Provider<LambdaDeviceOverviewService> lambdaDeviceOverviewServiceProvider,
      Provider<DeviceDao> deviceDaoProvider, Provider<DataStore<Preferences>> dataStoreProvider) {
    return new HistoryFragment_MembersInjector(appExecutorsProvider, lambdaDeviceOverviewServiceProvider, deviceDaoProvider, dataStoreProvider);
  }

  @Override
  public void injectMembers(HistoryFragment instance) {
    // get() is called again on every injectMembers call, so whether repeated injections share
    // instances depends on how each provider is scoped.
    injectAppExecutors(instance, appExecutorsProvider.get());
    injectLambdaDeviceOverviewService(instance, lambdaDeviceOverviewServiceProvider.get());
    injectDeviceDao(instance, deviceDaoProvider.get());
    injectDataStore(instance, dataStoreProvider.get());
  }

  /**
   * Static so a value can be set without an injector instance; it replaces whatever the field held
   * before.
   */
  public static void injectAppExecutors(HistoryFragment instance, AppExecutors appExecutors) {
    instance.appExecutors = appExecutors;
  }

  public static void injectLambdaDeviceOverviewService(HistoryFragment instance,
      LambdaDeviceOverviewService lambdaDeviceOverviewService) {
    instance.lambdaDeviceOverviewService = lambdaDeviceOverviewService;
  }

  public static void injectDeviceDao(HistoryFragment instance, DeviceDao deviceDao) {
    instance.deviceDao = deviceDao;
  }

  public static void injectDataStore(HistoryFragment instance,
      DataStore<Preferences> dataStore) {
    // A direct field write, so the field cannot be private or final.
    instance.dataStore = dataStore;
  }
}
