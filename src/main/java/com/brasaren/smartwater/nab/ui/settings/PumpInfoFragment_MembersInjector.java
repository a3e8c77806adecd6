/*
 * Wires five dependencies into a PumpInfoFragment as a Dagger MembersInjector: an executor holder,
 * a Cognito caching credentials provider, a LambdaNabApiService, a device DAO and a preferences
 * DataStore. Construction stores one provider per dependency. Later, injectMembers draws a value
 * from each provider and hands it to a static method that assigns the fragment field of the same
 * name.
 */
package com.brasaren.smartwater.nab.ui.settings;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.brasaren.smartwater.base.AppExecutors;
import com.brasaren.smartwater.base.api.LambdaNabApiService;
import com.brasaren.smartwater.base.data.local.DeviceDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PumpInfoFragment_MembersInjector implements MembersInjector<PumpInfoFragment> {
  private final Provider<AppExecutors> appExecutorsProvider;

  /**
   * Holds the provider of the Cognito credentials object, not the object itself. The object is
   * only fetched when injectMembers runs.
   */
  private final Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider;

  private final Provider<LambdaNabApiService> lambdaNabApiServiceProvider;

  private final Provider<DeviceDao> deviceDaoProvider;

  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public PumpInfoFragment_MembersInjector(Provider<AppExecutors> appExecutorsProvider,
      Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider,
      Provider<LambdaNabApiService> lambdaNabApiServiceProvider,
      Provider<DeviceDao> deviceDaoProvider, Provider<DataStore<Preferences>> dataStoreProvider) {
    this.appExecutorsProvider = appExecutorsProvider;
    this.cognitoCachingCredentialsProvider = cognitoCachingCredentialsProvider;
    this.lambdaNabApiServiceProvider = lambdaNabApiServiceProvider;
    this.deviceDaoProvider = deviceDaoProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  /**
   * Forwards to the constructor. Returning the MembersInjector interface lets callers hold the
   * result without naming this concrete class.
   */
  public static MembersInjector<PumpInfoFragment> create(
      Provider<AppExecutors> appExecutorsProvider,
      Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider,
      Provider<LambdaNabApiService> lambdaNabApiServiceProvider,
      Provider<DeviceDao> deviceDaoProvider, Provider<DataStore<Preferences>> dataStoreProvider) {
    return new PumpInfoFragment_MembersInjector(appExecutorsProvider, cognitoCachingCredentialsProvider, lambdaNabApiServiceProvider, deviceDaoProvider, dataStoreProvider);
  }

  @Override
  public void injectMembers(PumpInfoFragment instance) {
    // Each time this method runs, every provider's get() is called once, in this order. Values are
    // stored without null checks, and if a get() throws, the fields assigned before it stay set.
    injectAppExecutors(instance, appExecutorsProvider.get());
    injectCognitoCachingCredentialsProvider(instance, cognitoCachingCredentialsProvider.get());
    injectLambdaNabApiService(instance, lambdaNabApiServiceProvider.get());
    injectDeviceDao(instance, deviceDaoProvider.get());
    injectDataStore(instance, dataStoreProvider.get());
  }

  /**
   * Each static method assigns a single field directly, so the fragment's fields must stay
   * non-private and in this package for these writes to compile. These methods can also be called
   * alone to set one dependency.
   */
  public static void injectAppExecutors(PumpInfoFragment instance, AppExecutors appExecutors) {
    instance.appExecutors = appExecutors;
  }

  public static void injectCognitoCachingCredentialsProvider(PumpInfoFragment instance,
      CognitoCachingCredentialsProvider cognitoCachingCredentialsProvider) {
    instance.cognitoCachingCredentialsProvider = cognitoCachingCredentialsProvider;
  }

  public static void injectLambdaNabApiService(PumpInfoFragment instance,
      LambdaNabApiService lambdaNabApiService) {
    instance.lambdaNabApiService = lambdaNabApiService;
  }

  public static void injectDeviceDao(PumpInfoFragment instance, DeviceDao deviceDao) {
    instance.deviceDao = deviceDao;
  }

  public static void injectDataStore(PumpInfoFragment instance, DataStore<Preferences> dataStore) {
    instance.dataStore = dataStore;
  }
}
