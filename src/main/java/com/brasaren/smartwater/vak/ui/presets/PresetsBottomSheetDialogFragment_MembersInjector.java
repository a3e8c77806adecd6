/*
 * Fills the dependency fields of a PresetsBottomSheetDialogFragment for Dagger. The constructor or
 * create keeps seven Provider objects in final fields. injectMembers pulls one value from each
 * provider and passes it to the static setter that writes the matching field on the fragment. Each
 * setter assigns the field directly, so the fragment's fields must not be private to be reachable
 * from this package. The static setters can also be called on their own to set one field without
 * running the whole injection.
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

public final class PresetsBottomSheetDialogFragment_MembersInjector implements MembersInjector<PresetsBottomSheetDialogFragment> {
  /**
   * Provider fields are only read inside injectMembers, so nothing is fetched while the injector
   * is built, only when a fragment is injected.
   */
  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<DataStore<Preferences>> dataStoreProvider;

  private final Provider<LambdaDeviceOverviewService> lambdaDeviceOverviewServiceProvider;

  private final Provider<DeviceDao> deviceDaoProvider;

  private final Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider;

  private final Provider<ViewModelFactory<VakViewModel>> vakViewModelFactoryProvider;

  private final Provider<ViewModelFactory<PresetListViewModel>> presetViewModelFactoryProvider;

  /**
   * Stores the seven providers as given, without null checks; a null provider surfaces only later,
   * as a NullPointerException when injectMembers calls get on it.
   */
  public PresetsBottomSheetDialogFragment_MembersInjector(Provider<AppExecutors> appExecutorsProvider,
      Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<LambdaDeviceOverviewService> lambdaDeviceOverviewServiceProvider,
      Provider<DeviceDao> deviceDaoProvider,
      Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider,
      Provider<ViewModelFactory<VakViewModel>> vakViewModelFactoryProvider,
      Provider<ViewModelFactory<PresetListViewModel>> presetViewModelFactoryProvider) {
    this.appExecutorsProvider = appExecutorsProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.lambdaDeviceOverviewServiceProvider = lambdaDeviceOverviewServiceProvider;
    this.deviceDaoProvider = deviceDaoProvider;
    this.cognitoCachingCredentialsProvider = cognitoCachingCredentialsProvider;
    this.vakViewModelFactoryProvider = vakViewModelFactoryProvider;
    this.presetViewModelFactoryProvider = presetViewModelFactoryProvider;
  }

  /**
   * Wraps the constructor so callers hold the MembersInjector interface type rather than this
   * concrete class; the parameter order matches the constructor one for one.
   */
  public static MembersInjector<PresetsBottomSheetDialogFragment> create(
      Provider<AppExecutors> appExecutorsProvider,
      Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<LambdaDeviceOverviewService> lambdaDeviceOverviewServiceProvider,
      Provider<DeviceDao> deviceDaoProvider,
      Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider,
      Provider<ViewModelFactory<VakViewModel>> vakViewModelFactoryProvider,
      Provider<ViewModelFactory<PresetListViewModel>> presetViewModelFactoryProvider) {
    return new PresetsBottomSheetDialogFragment_MembersInjector(appExecutorsProvider, dataStoreProvider, lambdaDeviceOverviewServiceProvider, deviceDaoProvider, cognitoCachingCredentialsProvider, vakViewModelFactoryProvider, presetViewModelFactoryProvider);
  }

  /**
   * Calls get on every provider once per injection, so injecting the same fragment twice assigns
   * whatever each provider returns the second time; whether that is the same object depends on how
   * the provider is bound. Steps run top to bottom, so if one get throws, the fields after it keep
   * their earlier values.
   */
  @Override
  public void injectMembers(PresetsBottomSheetDialogFragment instance) {
    injectAppExecutors(instance, appExecutorsProvider.get());
    injectDataStore(instance, dataStoreProvider.get());
    injectLambdaDeviceOverviewService(instance, lambdaDeviceOverviewServiceProvider.get());
    injectDeviceDao(instance, deviceDaoProvider.get());
    injectCognitoCachingCredentialsProvider(instance, cognitoCachingCredentialsProvider.get());
    injectVakViewModelFactory(instance, vakViewModelFactoryProvider.get());
    injectPresetViewModelFactory(instance, presetViewModelFactoryProvider.get());
  }

  /**
   * Each setter assigns one field with no check, so passing null leaves that dependency unset on
   * the fragment.
   */
  public static void injectAppExecutors(PresetsBottomSheetDialogFragment instance,
      AppExecutors appExecutors) {
    instance.appExecutors = appExecutors;
  }

  public static void injectDataStore(PresetsBottomSheetDialogFragment instance,
      DataStore<Preferences> dataStore) {
    instance.dataStore = dataStore;
  }

  public static void injectLambdaDeviceOverviewService(PresetsBottomSheetDialogFragment instance,
      LambdaDeviceOverviewService lambdaDeviceOverviewService) {
    instance.lambdaDeviceOverviewService = lambdaDeviceOverviewService;
  }

  public static void injectDeviceDao(PresetsBottomSheetDialogFragment instance,
      DeviceDao deviceDao) {
    instance.deviceDao = deviceDao;
  }

  /**
   * The fragment field shares its name with this class's provider field, so the setter keeps that
   * name for the injected credentials provider itself.
   */
  public static void injectCognitoCachingCredentialsProvider(
      PresetsBottomSheetDialogFragment instance,
      CognitoCachingCredentialsProvider cognitoCachingCredentialsProvider) {
    instance.cognitoCachingCredentialsProvider = cognitoCachingCredentialsProvider;
  }

  public static void injectVakViewModelFactory(PresetsBottomSheetDialogFragment instance,
      ViewModelFactory<VakViewModel> vakViewModelFactory) {
    instance.vakViewModelFactory = vakViewModelFactory;
  }

  /**
   * Last assignment made by injectMembers; this factory is typed for PresetListViewModel and is
   * separate from the VakViewModel factory set just before it.
   */
  public static void injectPresetViewModelFactory(PresetsBottomSheetDialogFragment instance,
      ViewModelFactory<PresetListViewModel> presetViewModelFactory) {
    instance.presetViewModelFactory = presetViewModelFactory;
  }
}
