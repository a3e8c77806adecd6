/*
 * Fills the dependency fields of an existing PresetFragment: the same credential, executor, Lambda
 * service, preset DAO and data store dependencies as the confirmation dialog's injector, plus a
 * factory for VakViewModel. The constructor or create stores one Provider per field and calls none
 * of them. injectMembers then calls get() on each provider in turn and hands the value to the
 * static inject method that writes it into the fragment. A caller holding a ready value can use a
 * static inject method alone to set one field.
 */
package com.brasaren.smartwater.vak.ui.presets;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.brasaren.smartwater.base.AppExecutors;
import com.brasaren.smartwater.base.ViewModelFactory;
import com.brasaren.smartwater.base.api.LambdaDeviceOverviewService;
import com.brasaren.smartwater.base.api.LambdaPresetApiService;
import com.brasaren.smartwater.base.data.local.PresetDao;
import com.brasaren.smartwater.vak.VakViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PresetFragment_MembersInjector implements MembersInjector<PresetFragment> {
  /**
   * Providers are kept unread until injectMembers. Each injectMembers call asks every provider
   * again, so whether fragments share an instance depends on how the provider was bound, not on
   * this class.
   */
  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<DataStore<Preferences>> dataStoreProvider;

  private final Provider<LambdaPresetApiService> lambdaPresetApiServiceProvider;

  private final Provider<LambdaDeviceOverviewService> lambdaDeviceOverviewServiceProvider;

  private final Provider<PresetDao> presetDaoProvider;

  private final Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider;

  /**
   * Supplies the VakViewModel factory. This is the one field here that the confirmation dialog's
   * injector does not also set.
   */
  private final Provider<ViewModelFactory<VakViewModel>> vakViewModelFactoryProvider;

  /**
   * Only stores the seven providers. Their generic types all differ, so a swapped argument fails
   * to compile instead of injecting the wrong object.
   */
  public PresetFragment_MembersInjector(Provider<AppExecutors> appExecutorsProvider,
      Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<LambdaPresetApiService> lambdaPresetApiServiceProvider,
      Provider<LambdaDeviceOverviewService> lambdaDeviceOverviewServiceProvider,
      Provider<PresetDao> presetDaoProvider,
      Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider,
      Provider<ViewModelFactory<VakViewModel>> vakViewModelFactoryProvider) {
    this.appExecutorsProvider = appExecutorsProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.lambdaPresetApiServiceProvider = lambdaPresetApiServiceProvider;
    this.lambdaDeviceOverviewServiceProvider = lambdaDeviceOverviewServiceProvider;
    this.presetDaoProvider = presetDaoProvider;
    this.cognitoCachingCredentialsProvider = cognitoCachingCredentialsProvider;
    this.vakViewModelFactoryProvider = vakViewModelFactoryProvider;
  }

  /**
   * Static equivalent of the constructor. Its parameter order matches the constructor's, starting
   * with the executors and ending with the view model factory.
   */
  public static MembersInjector<PresetFragment> create(
      Provider<AppExecutors> appExecutorsProvider,
      Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<LambdaPresetApiService> lambdaPresetApiServiceProvider,
      Provider<LambdaDeviceOverviewService> lambdaDeviceOverviewServiceProvider,
      Provider<PresetDao> presetDaoProvider,
      Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider,
      Provider<ViewModelFactory<VakViewModel>> vakViewModelFactoryProvider) {
    return new PresetFragment_MembersInjector(appExecutorsProvider, dataStoreProvider, lambdaPresetApiServiceProvider, lambdaDeviceOverviewServiceProvider, presetDaoProvider, cognitoCachingCredentialsProvider, vakViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PresetFragment instance) {
    // Runs the seven writes in a fixed order. If a get() throws, the fields before it are already
    // set and the rest keep their old values. A null from any provider is stored as is.
    injectAppExecutors(instance, appExecutorsProvider.get());
    injectDataStore(instance, dataStoreProvider.get());
    injectLambdaPresetApiService(instance, lambdaPresetApiServiceProvider.get());
    injectLambdaDeviceOverviewService(instance, lambdaDeviceOverviewServiceProvider.get());
    injectPresetDao(instance, presetDaoProvider.get());
    injectCognitoCachingCredentialsProvider(instance, cognitoCachingCredentialsProvider.get());
    injectVakViewModelFactory(instance, vakViewModelFactoryProvider.get());
  }

  /**
   * Each static inject method assigns the fragment's field directly, so those fields must stay
   * non-private and in this package.
   */
  public static void injectAppExecutors(PresetFragment instance, AppExecutors appExecutors) {
    instance.appExecutors = appExecutors;
  }

  public static void injectDataStore(PresetFragment instance, DataStore<Preferences> dataStore) {
    instance.dataStore = dataStore;
  }

  public static void injectLambdaPresetApiService(PresetFragment instance,
      LambdaPresetApiService lambdaPresetApiService) {
    instance.lambdaPresetApiService = lambdaPresetApiService;
  }

  public static void injectLambdaDeviceOverviewService(PresetFragment instance,
      LambdaDeviceOverviewService lambdaDeviceOverviewService) {
    instance.lambdaDeviceOverviewService = lambdaDeviceOverviewService;
  }

  public static void injectPresetDao(PresetFragment instance, PresetDao presetDao) {
    instance.presetDao = presetDao;
  }

  public static void injectCognitoCachingCredentialsProvider(PresetFragment instance,
      CognitoCachingCredentialsProvider cognitoCachingCredentialsProvider) {
    instance.cognitoCachingCredentialsProvider = cognitoCachingCredentialsProvider;
  }

  /**
   * Sets only the VakViewModel factory. Its type argument keeps it from being confused with
   * factories for other view models.
   */
  public static void injectVakViewModelFactory(PresetFragment instance,
      ViewModelFactory<VakViewModel> vakViewModelFactory) {
    instance.vakViewModelFactory = vakViewModelFactory;
  }
}
