/*
 * Fills six fields of a SettingsFragment: a FloViewModel factory, a device overview service,
 * executors, a device DAO, a preferences DataStore and a location repository. The constructor and
 * create only store the providers. injectMembers later asks each provider once and hands the
 * result to a static setter, and each setter writes one field of the fragment. The fragment should
 * be injected before it touches any of these fields.
 */
package com.brasaren.smartwater.flo.ui.settings;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.brasaren.smartwater.base.AppExecutors;
import com.brasaren.smartwater.base.ViewModelFactory;
import com.brasaren.smartwater.base.api.LambdaDeviceOverviewService;
import com.brasaren.smartwater.base.data.local.DeviceDao;
import com.brasaren.smartwater.base.data.repositories.LocationRepository;
import com.brasaren.smartwater.flo.FloViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<ViewModelFactory<FloViewModel>> viewModelFactoryProvider;

  private final Provider<LambdaDeviceOverviewService> lambdaDeviceOverviewServiceProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<DeviceDao> deviceDaoProvider;

  private final Provider<DataStore<Preferences>> dataStoreProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  /**
   * Storing the providers does not call them, so building this injector creates none of the six
   * dependencies. They are resolved only when injectMembers runs.
   */
  public SettingsFragment_MembersInjector(
      Provider<ViewModelFactory<FloViewModel>> viewModelFactoryProvider,
      Provider<LambdaDeviceOverviewService> lambdaDeviceOverviewServiceProvider,
      Provider<AppExecutors> appExecutorsProvider, Provider<DeviceDao> deviceDaoProvider,
      Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<LocationRepository> locationRepositoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.lambdaDeviceOverviewServiceProvider = lambdaDeviceOverviewServiceProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.deviceDaoProvider = deviceDaoProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
  }

  /**
   * Forwards to the constructor with the providers in the same order. The return type is the
   * MembersInjector interface, so callers do not depend on this class.
   */
  public static MembersInjector<SettingsFragment> create(
      Provider<ViewModelFactory<FloViewModel>> viewModelFactoryProvider,
      Provider<LambdaDeviceOverviewService> lambdaDeviceOverviewServiceProvider,
      Provider<AppExecutors> appExecutorsProvider, Provider<DeviceDao> deviceDaoProvider,
      Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<LocationRepository> locationRepositoryProvider) {
    return new SettingsFragment_MembersInjector(viewModelFactoryProvider, lambdaDeviceOverviewServiceProvider, appExecutorsProvider, deviceDaoProvider, dataStoreProvider, locationRepositoryProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // Each line asks one provider and writes one field. The order matters only for failures: if a
    // provider throws partway through, the fields set before it stay set and the ones after it
    // stay untouched.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectLambdaDeviceOverviewService(instance, lambdaDeviceOverviewServiceProvider.get());
    injectAppExecutors(instance, appExecutorsProvider.get());
    injectDeviceDao(instance, deviceDaoProvider.get());
    injectDataStore(instance, dataStoreProvider.get());
    injectLocationRepository(instance, locationRepositoryProvider.get());
  }

  /**
   * Each static setter assigns exactly one field, so a caller can set a single dependency on its
   * own without going through the providers. The field has to be reachable from this package for
   * the assignment to compile.
   */
  public static void injectViewModelFactory(SettingsFragment instance,
      ViewModelFactory<FloViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectLambdaDeviceOverviewService(SettingsFragment instance,
      LambdaDeviceOverviewService lambdaDeviceOverviewService) {
    instance.lambdaDeviceOverviewService = lambdaDeviceOverviewService;
  }

  public static void injectAppExecutors(SettingsFragment instance, AppExecutors appExecutors) {
    instance.appExecutors = appExecutors;
  }

  public static void injectDeviceDao(SettingsFragment instance, DeviceDao deviceDao) {
    instance.deviceDao = deviceDao;
  }

  /**
   * A new DataStore value from the provider replaces whatever the fragment's dataStore field held
   * before.
   */
  public static void injectDataStore(SettingsFragment instance,
      DataStore<Preferences> dataStore) {
    instance.dataStore = dataStore;
  }

  public static void injectLocationRepository(SettingsFragment instance,
      LocationRepository locationRepository) {
    instance.locationRepository = locationRepository;
  }
}
