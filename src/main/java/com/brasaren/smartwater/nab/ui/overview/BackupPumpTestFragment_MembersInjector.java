/*
 * Implements Dagger's MembersInjector for BackupPumpTestFragment, which receives six dependencies:
 * executors, overview service, DAO, the nab API service, a Cognito caching credentials provider
 * and a preferences data store. The constructor or create stores one Provider per dependency, and
 * injectMembers pulls a value from each and applies it through a static inject method. Five of the
 * six are plain field assignments; the data store is the exception and goes through the fragment's
 * setDataStore method. Since that call comes last, the setter runs after the other five fields are
 * already set.
 */
package com.brasaren.smartwater.nab.ui.overview;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.brasaren.smartwater.base.AppExecutors;
import com.brasaren.smartwater.base.api.LambdaDeviceOverviewService;
import com.brasaren.smartwater.base.api.LambdaNabApiService;
import com.brasaren.smartwater.base.data.local.DeviceDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BackupPumpTestFragment_MembersInjector implements MembersInjector<BackupPumpTestFragment> {
  /**
   * Each provider is read once per injectMembers call; none of the values is stored in this
   * injector.
   */
  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<LambdaDeviceOverviewService> lambdaDeviceOverviewServiceProvider;

  private final Provider<DeviceDao> deviceDaoProvider;

  private final Provider<LambdaNabApiService> lambdaNabApiServiceProvider;

  /**
   * Holds a provider of the credentials object, not the credentials themselves, so it is resolved
   * only at injection time.
   */
  private final Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider;

  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public BackupPumpTestFragment_MembersInjector(Provider<AppExecutors> appExecutorsProvider,
      Provider<LambdaDeviceOverviewService> lambdaDeviceOverviewServiceProvider,
      Provider<DeviceDao> deviceDaoProvider,
      Provider<LambdaNabApiService> lambdaNabApiServiceProvider,
      Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    this.appExecutorsProvider = appExecutorsProvider;
    this.lambdaDeviceOverviewServiceProvider = lambdaDeviceOverviewServiceProvider;
    this.deviceDaoProvider = deviceDaoProvider;
    this.lambdaNabApiServiceProvider = lambdaNabApiServiceProvider;
    this.cognitoCachingCredentialsProvider = cognitoCachingCredentialsProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  /**
   * Takes the six providers in the same order as the constructor; the argument order must match,
   * since two parameters share no type but a mix-up would still compile only if types agree.
   */
  public static MembersInjector<BackupPumpTestFragment> create(
      Provider<AppExecutors> appExecutorsProvider,
      Provider<LambdaDeviceOverviewService> lambdaDeviceOverviewServiceProvider,
      Provider<DeviceDao> deviceDaoProvider,
      Provider<LambdaNabApiService> lambdaNabApiServiceProvider,
      Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    return new BackupPumpTestFragment_MembersInjector(appExecutorsProvider, lambdaDeviceOverviewServiceProvider, deviceDaoProvider, lambdaNabApiServiceProvider, cognitoCachingCredentialsProvider, dataStoreProvider);
  }

  @Override
  public void injectMembers(BackupPumpTestFragment instance) {
    // Fields are filled in this order; a provider that throws stops injection, leaving the
    // remaining fields unset and setDataStore uncalled.
    injectAppExecutors(instance, appExecutorsProvider.get());
    injectLambdaDeviceOverviewService(instance, lambdaDeviceOverviewServiceProvider.get());
    injectDeviceDao(instance, deviceDaoProvider.get());
    injectLambdaNabApiService(instance, lambdaNabApiServiceProvider.get());
    injectCognitoCachingCredentialsProvider(instance, cognitoCachingCredentialsProvider.get());
    // Runs last, so whatever setDataStore does can rely on the five fields injected above.
    injectSetDataStore(instance, dataStoreProvider.get());
  }

  public static void injectAppExecutors(BackupPumpTestFragment instance,
      AppExecutors appExecutors) {
    instance.appExecutors = appExecutors;
  }

  public static void injectLambdaDeviceOverviewService(BackupPumpTestFragment instance,
      LambdaDeviceOverviewService lambdaDeviceOverviewService) {
    instance.lambdaDeviceOverviewService = lambdaDeviceOverviewService;
  }

  public static void injectDeviceDao(BackupPumpTestFragment instance, DeviceDao deviceDao) {
    instance.deviceDao = deviceDao;
  }

  public static void injectLambdaNabApiService(BackupPumpTestFragment instance,
      LambdaNabApiService lambdaNabApiService) {
    // Direct field write, like the others except the data store; the field must be non-private.
    instance.lambdaNabApiService = lambdaNabApiService;
  }

  public static void injectCognitoCachingCredentialsProvider(
      BackupPumpTestFragment instance,
      CognitoCachingCredentialsProvider cognitoCachingCredentialsProvider) {
    // The field name matches the provider field here, but this assigns the fragment's own field,
    // not the provider stored in this injector.
    instance.cognitoCachingCredentialsProvider = cognitoCachingCredentialsProvider;
  }

  public static void injectSetDataStore(BackupPumpTestFragment instance,
      DataStore<Preferences> dataStore) {
    // Unlike the other inject methods, this calls a method on the fragment instead of writing a
    // field, so any logic inside setDataStore runs as part of injection.
    instance.setDataStore(dataStore);
  }
}
