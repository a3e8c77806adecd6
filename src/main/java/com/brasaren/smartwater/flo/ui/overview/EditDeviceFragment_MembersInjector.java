/*
 * Populates an EditDeviceFragment with six collaborators: a FloViewModel factory, a
 * LambdaDeviceOverviewService, AppExecutors, a DeviceDao, a preferences DataStore and a
 * LocationRepository. The six Providers arrive together through the constructor or create, in that
 * same order, and stay fixed for the injector's life. injectMembers reads each Provider once and
 * passes the result to a static setter that writes one fragment field, so the fragment receives
 * ready objects rather than looking them up. Each setter is public and static, so code that holds
 * an object can set that single field alone.
 */
package com.brasaren.smartwater.flo.ui.overview;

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

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EditDeviceFragment_MembersInjector implements MembersInjector<EditDeviceFragment> {
  private final Provider<ViewModelFactory<FloViewModel>> viewModelFactoryProvider;

  private final Provider<LambdaDeviceOverviewService> lambdaDeviceOverviewServiceProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<DeviceDao> deviceDaoProvider;

  private final Provider<DataStore<Preferences>> dataStoreProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  // Every parameter has a distinct type, so passing them in the wrong order fails to compile
  // rather than putting a value in the wrong field.
  public EditDeviceFragment_MembersInjector(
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

  // Returns the injector typed as MembersInjector, so callers depend only on the injectMembers
  // contract.
  public static MembersInjector<EditDeviceFragment> create(
      Provider<ViewModelFactory<FloViewModel>> viewModelFactoryProvider,
      Provider<LambdaDeviceOverviewService> lambdaDeviceOverviewServiceProvider,
      Provider<AppExecutors> appExecutorsProvider, Provider<DeviceDao> deviceDaoProvider,
      Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<LocationRepository> locationRepositoryProvider) {
    return new EditDeviceFragment_MembersInjector(viewModelFactoryProvider, lambdaDeviceOverviewServiceProvider, appExecutorsProvider, deviceDaoProvider, dataStoreProvider, locationRepositoryProvider);
  }

  // Fields are written in declaration order; if one Provider throws, the fields before it keep
  // their new values and the rest keep their old ones, so the fragment can be left partly
  // injected.
  @Override
  public void injectMembers(EditDeviceFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectLambdaDeviceOverviewService(instance, lambdaDeviceOverviewServiceProvider.get());
    injectAppExecutors(instance, appExecutorsProvider.get());
    injectDeviceDao(instance, deviceDaoProvider.get());
    injectDataStore(instance, dataStoreProvider.get());
    injectLocationRepository(instance, locationRepositoryProvider.get());
  }

  public static void injectViewModelFactory(EditDeviceFragment instance,
      ViewModelFactory<FloViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectLambdaDeviceOverviewService(EditDeviceFragment instance,
      LambdaDeviceOverviewService lambdaDeviceOverviewService) {
    instance.lambdaDeviceOverviewService = lambdaDeviceOverviewService;
  }

  public static void injectAppExecutors(EditDeviceFragment instance, AppExecutors appExecutors) {
    instance.appExecutors = appExecutors;
  }

  // Stores the DAO reference only; no database access happens during injection.
  public static void injectDeviceDao(EditDeviceFragment instance, DeviceDao deviceDao) {
    instance.deviceDao = deviceDao;
  }

  public static void injectDataStore(EditDeviceFragment instance, DataStore<Preferences> dataStore) {
    instance.dataStore = dataStore;
  }

  // Like the other setters, it does no null check, so passing null clears the field.
  public static void injectLocationRepository(EditDeviceFragment instance,
      LocationRepository locationRepository) {
    instance.locationRepository = locationRepository;
  }
}
