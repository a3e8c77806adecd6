package com.brasaren.smartwater.vak.ui.overview.session;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.brasaren.smartwater.base.AppExecutors;
import com.brasaren.smartwater.base.ViewModelFactory;
import com.brasaren.smartwater.base.api.LambdaDeviceOverviewService;
import com.brasaren.smartwater.base.api.LambdaSessionApiService;
import com.brasaren.smartwater.vak.VakViewModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * The type Session data fragment members injector.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SessionDataFragment_MembersInjector implements MembersInjector<SessionDataFragment> {
  // No Provider is read at construction. Each is read inside injectMembers, once per injection.
  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<DataStore<Preferences>> dataStoreProvider;

  private final Provider<LambdaSessionApiService> lambdaSessionApiServiceProvider;

  private final Provider<LambdaDeviceOverviewService> lambdaDeviceOverviewServiceProvider;

  // This fragment receives the same three fields as the preset and history fragments, plus the
  // device overview service and the view model factory.
  private final Provider<ViewModelFactory<VakViewModel>> vakViewModelFactoryProvider;

  /**
   * Instantiates a new Session data fragment members injector.
   *
   * @param appExecutorsProvider the app executors provider
   * @param dataStoreProvider the data store provider
   * @param lambdaSessionApiServiceProvider the lambda session api service provider
   * @param lambdaDeviceOverviewServiceProvider the lambda device overview service provider
   * @param vakViewModelFactoryProvider the vak view model factory provider
   */
  public SessionDataFragment_MembersInjector(Provider<AppExecutors> appExecutorsProvider,
      Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<LambdaSessionApiService> lambdaSessionApiServiceProvider,
      Provider<LambdaDeviceOverviewService> lambdaDeviceOverviewServiceProvider,
      Provider<ViewModelFactory<VakViewModel>> vakViewModelFactoryProvider) {
    this.appExecutorsProvider = appExecutorsProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.lambdaSessionApiServiceProvider = lambdaSessionApiServiceProvider;
    this.lambdaDeviceOverviewServiceProvider = lambdaDeviceOverviewServiceProvider;
    this.vakViewModelFactoryProvider = vakViewModelFactoryProvider;
  }

  /**
   * Create members injector.
   *
   * @param appExecutorsProvider the app executors provider
   * @param dataStoreProvider the data store provider
   * @param lambdaSessionApiServiceProvider the lambda session api service provider
   * @param lambdaDeviceOverviewServiceProvider the lambda device overview service provider
   * @param vakViewModelFactoryProvider the vak view model factory provider
   *
   * @return the members injector
   */
  public static MembersInjector<SessionDataFragment> create(
      Provider<AppExecutors> appExecutorsProvider,
      Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<LambdaSessionApiService> lambdaSessionApiServiceProvider,
      Provider<LambdaDeviceOverviewService> lambdaDeviceOverviewServiceProvider,
      Provider<ViewModelFactory<VakViewModel>> vakViewModelFactoryProvider) {
    return new SessionDataFragment_MembersInjector(appExecutorsProvider, dataStoreProvider, lambdaSessionApiServiceProvider, lambdaDeviceOverviewServiceProvider, vakViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SessionDataFragment instance) {
    // The five fields are set in this fixed order. If one get throws, the fields before it stay
    // set and those after it keep their old values.
    injectAppExecutors(instance, appExecutorsProvider.get());
    injectDataStore(instance, dataStoreProvider.get());
    injectLambdaSessionApiService(instance, lambdaSessionApiServiceProvider.get());
    injectLambdaDeviceOverviewService(instance, lambdaDeviceOverviewServiceProvider.get());
    // The view model factory is set last, after every service field has been assigned.
    injectVakViewModelFactory(instance, vakViewModelFactoryProvider.get());
  }

  /**
   * Inject app executors.
   *
   * @param instance the instance
   * @param appExecutors the app executors
   */
  @InjectedFieldSignature("com.brasaren.smartwater.vak.ui.overview.session.SessionDataFragment.appExecutors")
  public static void injectAppExecutors(SessionDataFragment instance, AppExecutors appExecutors) {
    // appExecutors on the fragment must be non-private, and its name must match the signature
    // string above.
    instance.appExecutors = appExecutors;
  }

  /**
   * Inject data store.
   *
   * @param instance the instance
   * @param dataStore the data store
   */
  @InjectedFieldSignature("com.brasaren.smartwater.vak.ui.overview.session.SessionDataFragment.dataStore")
  public static void injectDataStore(SessionDataFragment instance,
      DataStore<Preferences> dataStore) {
    // Renaming the fragment's dataStore field requires the same change in the signature string
    // above.
    instance.dataStore = dataStore;
  }

  /**
   * Inject lambda session api service.
   *
   * @param instance the instance
   * @param lambdaSessionApiService the lambda session api service
   */
  @InjectedFieldSignature("com.brasaren.smartwater.vak.ui.overview.session.SessionDataFragment.lambdaSessionApiService")
  public static void injectLambdaSessionApiService(SessionDataFragment instance,
      LambdaSessionApiService lambdaSessionApiService) {
    // lambdaSessionApiService must be accessible from this package for this direct write.
    instance.lambdaSessionApiService = lambdaSessionApiService;
  }

  /**
   * Inject lambda device overview service.
   *
   * @param instance the instance
   * @param lambdaDeviceOverviewService the lambda device overview service
   */
  @InjectedFieldSignature("com.brasaren.smartwater.vak.ui.overview.session.SessionDataFragment.lambdaDeviceOverviewService")
  public static void injectLambdaDeviceOverviewService(SessionDataFragment instance,
      LambdaDeviceOverviewService lambdaDeviceOverviewService) {
    // This is the only injector in this package that sets lambdaDeviceOverviewService. The field
    // must match the signature string above.
    instance.lambdaDeviceOverviewService = lambdaDeviceOverviewService;
  }

  /**
   * Inject vak view model factory.
   *
   * @param instance the instance
   * @param vakViewModelFactory the vak view model factory
   */
  @InjectedFieldSignature("com.brasaren.smartwater.vak.ui.overview.session.SessionDataFragment.vakViewModelFactory")
  public static void injectVakViewModelFactory(SessionDataFragment instance,
      ViewModelFactory<VakViewModel> vakViewModelFactory) {
    // vakViewModelFactory must stay non-private and keep the name in the signature string above.
    instance.vakViewModelFactory = vakViewModelFactory;
  }
}
