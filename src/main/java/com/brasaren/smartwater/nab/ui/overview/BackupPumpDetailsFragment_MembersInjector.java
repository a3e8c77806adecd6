/*
 * Implements Dagger's MembersInjector for BackupPumpDetailsFragment, setting its executors,
 * overview service, DAO and data store fields. The providers are captured at construction, through
 * the constructor or create, and nothing is resolved until injectMembers runs. injectMembers then
 * takes one value from each provider and hands it to the static inject method for that field, in a
 * fixed order. Each static method is a direct field assignment, so the fragment's fields must be
 * non-private and writable.
 */
package com.brasaren.smartwater.nab.ui.overview;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.brasaren.smartwater.base.AppExecutors;
import com.brasaren.smartwater.base.api.LambdaDeviceOverviewService;
import com.brasaren.smartwater.base.data.local.DeviceDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BackupPumpDetailsFragment_MembersInjector implements MembersInjector<BackupPumpDetailsFragment> {
  /**
   * One provider per injected field; the values themselves are never cached here.
   */
  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<LambdaDeviceOverviewService> lambdaDeviceOverviewServiceProvider;

  private final Provider<DeviceDao> deviceDaoProvider;

  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public BackupPumpDetailsFragment_MembersInjector(Provider<AppExecutors> appExecutorsProvider,
      Provider<LambdaDeviceOverviewService> lambdaDeviceOverviewServiceProvider,
      Provider<DeviceDao> deviceDaoProvider, Provider<DataStore<Preferences>> dataStoreProvider) {
    this.appExecutorsProvider = appExecutorsProvider;
    this.lambdaDeviceOverviewServiceProvider = lambdaDeviceOverviewServiceProvider;
    this.deviceDaoProvider = deviceDaoProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  /**
   * Same arguments as the constructor; returns the injector typed as MembersInjector.
   */
  public static MembersInjector<BackupPumpDetailsFragment> create(
      Provider<AppExecutors> appExecutorsProvider,
      Provider<LambdaDeviceOverviewService> lambdaDeviceOverviewServiceProvider,
      Provider<DeviceDao> deviceDaoProvider, Provider<DataStore<Preferences>> dataStoreProvider) {
    return new BackupPumpDetailsFragment_MembersInjector(appExecutorsProvider, lambdaDeviceOverviewServiceProvider, deviceDaoProvider, dataStoreProvider);
  }

  @Override
  public void injectMembers(BackupPumpDetailsFragment instance) {
    // The order of these four calls is the order the fragment's fields are set; each get() may
    // yield a new or a shared instance depending on the provider's scope.
    injectAppExecutors(instance, appExecutorsProvider.get());
    injectLambdaDeviceOverviewService(instance, lambdaDeviceOverviewServiceProvider.get());
    injectDeviceDao(instance, deviceDaoProvider.get());
    injectDataStore(instance, dataStoreProvider.get());
  }

  /**
   * Overwrites the field with the given value, so calling it after injectMembers replaces the
   * injected executors.
   */
  public static void injectAppExecutors(BackupPumpDetailsFragment instance,
      AppExecutors appExecutors) {
    instance.appExecutors = appExecutors;
  }

  public static void injectLambdaDeviceOverviewService(BackupPumpDetailsFragment instance,
      LambdaDeviceOverviewService lambdaDeviceOverviewService) {
    instance.lambdaDeviceOverviewService = lambdaDeviceOverviewService;
  }

  public static void injectDeviceDao(BackupPumpDetailsFragment instance, DeviceDao deviceDao) {
    instance.deviceDao = deviceDao;
  }

  public static void injectDataStore(BackupPumpDetailsFragment instance,
      DataStore<Preferences> dataStore) {
    // Assigns the field directly; no setter logic on the fragment runs here.
    instance.dataStore = dataStore;
  }
}
