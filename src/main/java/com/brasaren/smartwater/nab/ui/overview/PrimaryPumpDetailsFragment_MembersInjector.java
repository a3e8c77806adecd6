/*
 * Sets the four injected fields of a PrimaryPumpDetailsFragment: executors, the device overview
 * service, the device DAO and the preferences DataStore. The injector is built from four
 * providers, through the constructor or the static create, and holds them in final fields. Each
 * injectMembers call pulls one value from every provider and passes it to a static setter that
 * writes the fragment's field. Because the setters are static and take the fragment explicitly, a
 * caller can set any single field without a provider.
 */
package com.brasaren.smartwater.nab.ui.overview;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.brasaren.smartwater.base.AppExecutors;
import com.brasaren.smartwater.base.api.LambdaDeviceOverviewService;
import com.brasaren.smartwater.base.data.local.DeviceDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrimaryPumpDetailsFragment_MembersInjector implements MembersInjector<PrimaryPumpDetailsFragment> {
  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<LambdaDeviceOverviewService> lambdaDeviceOverviewServiceProvider;

  private final Provider<DeviceDao> deviceDaoProvider;

  private final Provider<DataStore<Preferences>> dataStoreProvider;

  /**
   * Only stores the providers. Nothing is resolved until an injection runs, so building the
   * injector has no side effects on the dependencies.
   */
  public PrimaryPumpDetailsFragment_MembersInjector(Provider<AppExecutors> appExecutorsProvider,
      Provider<LambdaDeviceOverviewService> lambdaDeviceOverviewServiceProvider,
      Provider<DeviceDao> deviceDaoProvider, Provider<DataStore<Preferences>> dataStoreProvider) {
    this.appExecutorsProvider = appExecutorsProvider;
    this.lambdaDeviceOverviewServiceProvider = lambdaDeviceOverviewServiceProvider;
    this.deviceDaoProvider = deviceDaoProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  public static MembersInjector<PrimaryPumpDetailsFragment> create(
      Provider<AppExecutors> appExecutorsProvider,
      Provider<LambdaDeviceOverviewService> lambdaDeviceOverviewServiceProvider,
      Provider<DeviceDao> deviceDaoProvider, Provider<DataStore<Preferences>> dataStoreProvider) {
    return new PrimaryPumpDetailsFragment_MembersInjector(appExecutorsProvider, lambdaDeviceOverviewServiceProvider, deviceDaoProvider, dataStoreProvider);
  }

  /**
   * Implements the Dagger MembersInjector contract for this fragment type, assigning every
   * dependency field on the given instance.
   */
  @Override
  public void injectMembers(PrimaryPumpDetailsFragment instance) {
    // The four get() calls run top to bottom. A failure partway through leaves the fragment with
    // only the earlier fields replaced. Calling injectMembers twice asks every provider again and
    // overwrites all four fields.
    injectAppExecutors(instance, appExecutorsProvider.get());
    injectLambdaDeviceOverviewService(instance, lambdaDeviceOverviewServiceProvider.get());
    injectDeviceDao(instance, deviceDaoProvider.get());
    injectDataStore(instance, dataStoreProvider.get());
  }

  public static void injectAppExecutors(PrimaryPumpDetailsFragment instance,
      AppExecutors appExecutors) {
    instance.appExecutors = appExecutors;
  }

  public static void injectLambdaDeviceOverviewService(PrimaryPumpDetailsFragment instance,
      LambdaDeviceOverviewService lambdaDeviceOverviewService) {
    instance.lambdaDeviceOverviewService = lambdaDeviceOverviewService;
  }

  /**
   * A direct field write that needs deviceDao to be non-private in PrimaryPumpDetailsFragment. It
   * does not check the argument, so null is stored unchanged.
   */
  public static void injectDeviceDao(PrimaryPumpDetailsFragment instance, DeviceDao deviceDao) {
    instance.deviceDao = deviceDao;
  }

  public static void injectDataStore(PrimaryPumpDetailsFragment instance,
      DataStore<Preferences> dataStore) {
    instance.dataStore = dataStore;
  }
}
