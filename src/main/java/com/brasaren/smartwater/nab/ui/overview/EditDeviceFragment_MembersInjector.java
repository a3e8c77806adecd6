/*
 * Implements Dagger's MembersInjector for EditDeviceFragment, supplying its executors, overview
 * service, DAO and data store. The constructor or create stores the four providers; nothing is
 * resolved until injectMembers runs. injectMembers then takes one value from each provider, in a
 * fixed order, and writes it through the static inject method for that field. Each of those
 * methods assigns the fragment's field directly, so the fields must be visible here and must not
 * be final.
 */
package com.brasaren.smartwater.nab.ui.overview;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.brasaren.smartwater.base.AppExecutors;
import com.brasaren.smartwater.base.api.LambdaDeviceOverviewService;
import com.brasaren.smartwater.base.data.local.DeviceDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditDeviceFragment_MembersInjector implements MembersInjector<EditDeviceFragment> {
  /**
   * Providers are stored instead of values so that resolution happens per injection, not when the
   * injector is built.
   */
  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<LambdaDeviceOverviewService> lambdaDeviceOverviewServiceProvider;

  private final Provider<DeviceDao> deviceDaoProvider;

  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public EditDeviceFragment_MembersInjector(Provider<AppExecutors> appExecutorsProvider,
      Provider<LambdaDeviceOverviewService> lambdaDeviceOverviewServiceProvider,
      Provider<DeviceDao> deviceDaoProvider, Provider<DataStore<Preferences>> dataStoreProvider) {
    this.appExecutorsProvider = appExecutorsProvider;
    this.lambdaDeviceOverviewServiceProvider = lambdaDeviceOverviewServiceProvider;
    this.deviceDaoProvider = deviceDaoProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  /**
   * Factory with the constructor's exact parameters; callers get the injector through the
   * MembersInjector interface.
   */
  public static MembersInjector<EditDeviceFragment> create(
      Provider<AppExecutors> appExecutorsProvider,
      Provider<LambdaDeviceOverviewService> lambdaDeviceOverviewServiceProvider,
      Provider<DeviceDao> deviceDaoProvider, Provider<DataStore<Preferences>> dataStoreProvider) {
    return new EditDeviceFragment_MembersInjector(appExecutorsProvider, lambdaDeviceOverviewServiceProvider, deviceDaoProvider, dataStoreProvider);
  }

  @Override
  public void injectMembers(EditDeviceFragment instance) {
    // Calls get() on every provider each time injectMembers runs; with unscoped providers a second
    // injection would supply new instances.
    injectAppExecutors(instance, appExecutorsProvider.get());
    injectLambdaDeviceOverviewService(instance, lambdaDeviceOverviewServiceProvider.get());
    injectDeviceDao(instance, deviceDaoProvider.get());
    injectDataStore(instance, dataStoreProvider.get());
  }

  /**
   * Static setter usable without an injector; calling it later replaces the injected executors.
   */
  public static void injectAppExecutors(EditDeviceFragment instance, AppExecutors appExecutors) {
    instance.appExecutors = appExecutors;
  }

  public static void injectLambdaDeviceOverviewService(EditDeviceFragment instance,
      LambdaDeviceOverviewService lambdaDeviceOverviewService) {
    instance.lambdaDeviceOverviewService = lambdaDeviceOverviewService;
  }

  public static void injectDeviceDao(EditDeviceFragment instance, DeviceDao deviceDao) {
    instance.deviceDao = deviceDao;
  }

  public static void injectDataStore(EditDeviceFragment instance,
      DataStore<Preferences> dataStore) {
    // Plain assignment to the field; no method on the fragment is involved.
    instance.dataStore = dataStore;
  }
}
