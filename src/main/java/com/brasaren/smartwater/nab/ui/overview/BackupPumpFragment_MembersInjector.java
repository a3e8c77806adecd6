/*
 * Implements Dagger's MembersInjector for BackupPumpFragment, filling four fields: executors,
 * overview service, DAO and data store. The constructor, or the static create factory, stores the
 * providers without calling them. injectMembers pulls a value from each provider in turn and
 * passes it to the matching static inject method, which assigns the field on the fragment
 * directly. Because the assignments are direct, those fields must be visible from this package and
 * not final.
 */
package com.brasaren.smartwater.nab.ui.overview;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.brasaren.smartwater.base.AppExecutors;
import com.brasaren.smartwater.base.api.LambdaDeviceOverviewService;
import com.brasaren.smartwater.base.data.local.DeviceDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BackupPumpFragment_MembersInjector implements MembersInjector<BackupPumpFragment> {
  /**
   * Kept as providers so each dependency is fetched at injection time rather than at construction.
   */
  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<LambdaDeviceOverviewService> lambdaDeviceOverviewServiceProvider;

  private final Provider<DeviceDao> deviceDaoProvider;

  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public BackupPumpFragment_MembersInjector(Provider<AppExecutors> appExecutorsProvider,
      Provider<LambdaDeviceOverviewService> lambdaDeviceOverviewServiceProvider,
      Provider<DeviceDao> deviceDaoProvider, Provider<DataStore<Preferences>> dataStoreProvider) {
    this.appExecutorsProvider = appExecutorsProvider;
    this.lambdaDeviceOverviewServiceProvider = lambdaDeviceOverviewServiceProvider;
    this.deviceDaoProvider = deviceDaoProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  /**
   * Equivalent to calling the constructor; lets callers work with the MembersInjector interface
   * alone.
   */
  public static MembersInjector<BackupPumpFragment> create(
      Provider<AppExecutors> appExecutorsProvider,
      Provider<LambdaDeviceOverviewService> lambdaDeviceOverviewServiceProvider,
      Provider<DeviceDao> deviceDaoProvider, Provider<DataStore<Preferences>> dataStoreProvider) {
    return new BackupPumpFragment_MembersInjector(appExecutorsProvider, lambdaDeviceOverviewServiceProvider, deviceDaoProvider, dataStoreProvider);
  }

  @Override
  public void injectMembers(BackupPumpFragment instance) {
    // Providers are queried here in a fixed sequence, so a provider that throws leaves the fields
    // after it unset.
    injectAppExecutors(instance, appExecutorsProvider.get());
    injectLambdaDeviceOverviewService(instance, lambdaDeviceOverviewServiceProvider.get());
    injectDeviceDao(instance, deviceDaoProvider.get());
    injectDataStore(instance, dataStoreProvider.get());
  }

  /**
   * Static and stateless; it can set this one field on any fragment instance without going through
   * the providers.
   */
  public static void injectAppExecutors(BackupPumpFragment instance, AppExecutors appExecutors) {
    instance.appExecutors = appExecutors;
  }

  public static void injectLambdaDeviceOverviewService(BackupPumpFragment instance,
      LambdaDeviceOverviewService lambdaDeviceOverviewService) {
    instance.lambdaDeviceOverviewService = lambdaDeviceOverviewService;
  }

  public static void injectDeviceDao(BackupPumpFragment instance, DeviceDao deviceDao) {
    instance.deviceDao = deviceDao;
  }

  public static void injectDataStore(BackupPumpFragment instance,
      DataStore<Preferences> dataStore) {
    // Plain assignment, so any earlier value in dataStore is replaced.
    instance.dataStore = dataStore;
  }
}
