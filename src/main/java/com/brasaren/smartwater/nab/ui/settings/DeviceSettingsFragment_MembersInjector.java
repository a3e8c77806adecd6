/*
 * Fills a DeviceSettingsFragment's dependency fields from six providers, as a Dagger
 * MembersInjector. The providers are captured once at construction. Each injectMembers call then
 * asks every provider for a value and hands it to a matching static inject method, which puts it
 * on the fragment. Five values are written straight into fields. The DataStore instead goes
 * through the fragment's setDataStore method, which is called last.
 */
package com.brasaren.smartwater.nab.ui.settings;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.brasaren.smartwater.base.AppExecutors;
import com.brasaren.smartwater.base.api.LambdaDeviceOverviewService;
import com.brasaren.smartwater.base.api.LambdaNabApiService;
import com.brasaren.smartwater.base.data.local.DeviceDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceSettingsFragment_MembersInjector implements MembersInjector<DeviceSettingsFragment> {
  /**
   * Only providers are held, not their values, so each injectMembers call resolves every
   * dependency anew. Whether that yields a shared or a fresh object depends on how the binding
   * behind each provider is scoped.
   */
  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider;

  private final Provider<LambdaNabApiService> lambdaNabApiServiceProvider;

  private final Provider<LambdaDeviceOverviewService> lambdaDeviceOverviewServiceProvider;

  private final Provider<DeviceDao> deviceDaoProvider;

  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public DeviceSettingsFragment_MembersInjector(Provider<AppExecutors> appExecutorsProvider,
      Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider,
      Provider<LambdaNabApiService> lambdaNabApiServiceProvider,
      Provider<LambdaDeviceOverviewService> lambdaDeviceOverviewServiceProvider,
      Provider<DeviceDao> deviceDaoProvider, Provider<DataStore<Preferences>> dataStoreProvider) {
    this.appExecutorsProvider = appExecutorsProvider;
    this.cognitoCachingCredentialsProvider = cognitoCachingCredentialsProvider;
    this.lambdaNabApiServiceProvider = lambdaNabApiServiceProvider;
    this.lambdaDeviceOverviewServiceProvider = lambdaDeviceOverviewServiceProvider;
    this.deviceDaoProvider = deviceDaoProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  /**
   * Forwards its six providers unchanged to the constructor and returns the result typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<DeviceSettingsFragment> create(
      Provider<AppExecutors> appExecutorsProvider,
      Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider,
      Provider<LambdaNabApiService> lambdaNabApiServiceProvider,
      Provider<LambdaDeviceOverviewService> lambdaDeviceOverviewServiceProvider,
      Provider<DeviceDao> deviceDaoProvider, Provider<DataStore<Preferences>> dataStoreProvider) {
    return new DeviceSettingsFragment_MembersInjector(appExecutorsProvider, cognitoCachingCredentialsProvider, lambdaNabApiServiceProvider, lambdaDeviceOverviewServiceProvider, deviceDaoProvider, dataStoreProvider);
  }

  @Override
  public void injectMembers(DeviceSettingsFragment instance) {
    // Each provider's get() is called once per injection, in this fixed order. No value is checked
    // for null, so a null from a provider is stored as is. If a get() throws, the fields assigned
    // before it stay set.
    injectAppExecutors(instance, appExecutorsProvider.get());
    injectCognitoCachingCredentialsProvider(instance, cognitoCachingCredentialsProvider.get());
    injectLambdaNabApiService(instance, lambdaNabApiServiceProvider.get());
    injectLambdaDeviceOverviewService(instance, lambdaDeviceOverviewServiceProvider.get());
    injectDeviceDao(instance, deviceDaoProvider.get());
    // This is the only dependency delivered through a method call instead of a field write.
    // Because it comes last, setDataStore runs when the other five fields already hold their
    // values.
    injectSetDataStore(instance, dataStoreProvider.get());
  }

  /**
   * Each static inject method writes one dependency without touching any provider, so a value can
   * also be set on its own. The direct assignment needs the fragment field to be non-private and
   * visible from this package.
   */
  public static void injectAppExecutors(DeviceSettingsFragment instance,
      AppExecutors appExecutors) {
    instance.appExecutors = appExecutors;
  }

  public static void injectCognitoCachingCredentialsProvider(DeviceSettingsFragment instance,
      CognitoCachingCredentialsProvider cognitoCachingCredentialsProvider) {
    instance.cognitoCachingCredentialsProvider = cognitoCachingCredentialsProvider;
  }

  public static void injectLambdaNabApiService(DeviceSettingsFragment instance,
      LambdaNabApiService lambdaNabApiService) {
    instance.lambdaNabApiService = lambdaNabApiService;
  }

  public static void injectLambdaDeviceOverviewService(DeviceSettingsFragment instance,
      LambdaDeviceOverviewService lambdaDeviceOverviewService) {
    instance.lambdaDeviceOverviewService = lambdaDeviceOverviewService;
  }

  public static void injectDeviceDao(DeviceSettingsFragment instance, DeviceDao deviceDao) {
    instance.deviceDao = deviceDao;
  }

  public static void injectSetDataStore(DeviceSettingsFragment instance,
      DataStore<Preferences> setDataStore) {
    instance.setDataStore(setDataStore);
  }
}
