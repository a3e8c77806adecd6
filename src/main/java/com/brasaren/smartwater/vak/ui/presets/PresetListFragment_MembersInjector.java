/*
 * Fills eight dependency fields of an existing PresetListFragment. Three of them are view model
 * factories for PresetWizardViewModel, PresetListViewModel and VakViewModel. The others are an
 * executor holder, a device overview Lambda service, a DeviceDao, the Cognito credentials provider
 * and a preferences DataStore. The constructor or create only stores the providers. injectMembers
 * calls get() on each and passes the value to a static inject method that writes one field of the
 * fragment. A caller can also use those static methods alone, with values it already has.
 */
package com.brasaren.smartwater.vak.ui.presets;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.brasaren.smartwater.base.AppExecutors;
import com.brasaren.smartwater.base.ViewModelFactory;
import com.brasaren.smartwater.base.api.LambdaDeviceOverviewService;
import com.brasaren.smartwater.base.data.local.DeviceDao;
import com.brasaren.smartwater.vak.VakViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PresetListFragment_MembersInjector implements MembersInjector<PresetListFragment> {
  private final Provider<AppExecutors> appExecutorsProvider;

  /**
   * Factory for PresetWizardViewModel. The fragment field it fills is named viewModelFactory,
   * while the PresetListViewModel factory goes to presetViewModelFactory.
   */
  private final Provider<ViewModelFactory<PresetWizardViewModel>> viewModelFactoryProvider;

  private final Provider<LambdaDeviceOverviewService> lambdaDeviceOverviewServiceProvider;

  /**
   * A DeviceDao rather than a PresetDao. Unlike the PresetFragment and confirmation dialog
   * injectors, this one takes no preset API service either.
   */
  private final Provider<DeviceDao> deviceDaoProvider;

  private final Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider;

  private final Provider<DataStore<Preferences>> dataStoreProvider;

  /**
   * The generic types of the three factory providers differ, so the compiler rejects handing one
   * in place of another.
   */
  private final Provider<ViewModelFactory<PresetListViewModel>> presetViewModelFactoryProvider;

  private final Provider<ViewModelFactory<VakViewModel>> vakViewModelFactoryProvider;

  /**
   * Only keeps the providers. No dependency is built until injectMembers calls get().
   */
  public PresetListFragment_MembersInjector(Provider<AppExecutors> appExecutorsProvider,
      Provider<ViewModelFactory<PresetWizardViewModel>> viewModelFactoryProvider,
      Provider<LambdaDeviceOverviewService> lambdaDeviceOverviewServiceProvider,
      Provider<DeviceDao> deviceDaoProvider,
      Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider,
      Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<ViewModelFactory<PresetListViewModel>> presetViewModelFactoryProvider,
      Provider<ViewModelFactory<VakViewModel>> vakViewModelFactoryProvider) {
    this.appExecutorsProvider = appExecutorsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.lambdaDeviceOverviewServiceProvider = lambdaDeviceOverviewServiceProvider;
    this.deviceDaoProvider = deviceDaoProvider;
    this.cognitoCachingCredentialsProvider = cognitoCachingCredentialsProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.presetViewModelFactoryProvider = presetViewModelFactoryProvider;
    this.vakViewModelFactoryProvider = vakViewModelFactoryProvider;
  }

  /**
   * Static equivalent of the constructor, with the same parameter order.
   */
  public static MembersInjector<PresetListFragment> create(
      Provider<AppExecutors> appExecutorsProvider,
      Provider<ViewModelFactory<PresetWizardViewModel>> viewModelFactoryProvider,
      Provider<LambdaDeviceOverviewService> lambdaDeviceOverviewServiceProvider,
      Provider<DeviceDao> deviceDaoProvider,
      Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider,
      Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<ViewModelFactory<PresetListViewModel>> presetViewModelFactoryProvider,
      Provider<ViewModelFactory<VakViewModel>> vakViewModelFactoryProvider) {
    return new PresetListFragment_MembersInjector(appExecutorsProvider, viewModelFactoryProvider, lambdaDeviceOverviewServiceProvider, deviceDaoProvider, cognitoCachingCredentialsProvider, dataStoreProvider, presetViewModelFactoryProvider, vakViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PresetListFragment instance) {
    // Writes the eight fields in this order. If a get() throws partway, the fields written before
    // it stay set. Values, null included, are stored without a check.
    injectAppExecutors(instance, appExecutorsProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectLambdaDeviceOverviewService(instance, lambdaDeviceOverviewServiceProvider.get());
    injectDeviceDao(instance, deviceDaoProvider.get());
    injectCognitoCachingCredentialsProvider(instance, cognitoCachingCredentialsProvider.get());
    injectDataStore(instance, dataStoreProvider.get());
    injectPresetViewModelFactory(instance, presetViewModelFactoryProvider.get());
    injectVakViewModelFactory(instance, vakViewModelFactoryProvider.get());
  }

  /**
   * Direct assignment means the fragment's fields must not be private and this class must share
   * its package. The same holds for each inject method here.
   */
  public static void injectAppExecutors(PresetListFragment instance, AppExecutors appExecutors) {
    instance.appExecutors = appExecutors;
  }

  public static void injectViewModelFactory(PresetListFragment instance,
      ViewModelFactory<PresetWizardViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectLambdaDeviceOverviewService(PresetListFragment instance,
      LambdaDeviceOverviewService lambdaDeviceOverviewService) {
    instance.lambdaDeviceOverviewService = lambdaDeviceOverviewService;
  }

  public static void injectDeviceDao(PresetListFragment instance, DeviceDao deviceDao) {
    instance.deviceDao = deviceDao;
  }

  public static void injectCognitoCachingCredentialsProvider(PresetListFragment instance,
      CognitoCachingCredentialsProvider cognitoCachingCredentialsProvider) {
    instance.cognitoCachingCredentialsProvider = cognitoCachingCredentialsProvider;
  }

  public static void injectDataStore(PresetListFragment instance,
      DataStore<Preferences> dataStore) {
    instance.dataStore = dataStore;
  }

  /**
   * Writes the PresetListViewModel factory into presetViewModelFactory, not into viewModelFactory.
   */
  public static void injectPresetViewModelFactory(PresetListFragment instance,
      ViewModelFactory<PresetListViewModel> presetViewModelFactory) {
    instance.presetViewModelFactory = presetViewModelFactory;
  }

  /**
   * Sets the VakViewModel factory, the last field injectMembers writes.
   */
  public static void injectVakViewModelFactory(PresetListFragment instance,
      ViewModelFactory<VakViewModel> vakViewModelFactory) {
    instance.vakViewModelFactory = vakViewModelFactory;
  }
}
