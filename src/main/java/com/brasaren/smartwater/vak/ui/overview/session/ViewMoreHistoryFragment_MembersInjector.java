package com.brasaren.smartwater.vak.ui.overview.session;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.brasaren.smartwater.base.AppExecutors;
import com.brasaren.smartwater.base.api.LambdaSessionApiService;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * The type View more history fragment members injector.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ViewMoreHistoryFragment_MembersInjector implements MembersInjector<ViewMoreHistoryFragment> {
  // This Provider is read only when injectMembers runs, and again on every later call.
  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<DataStore<Preferences>> dataStoreProvider;

  // This fragment gets the same three fields as the preset sheet and no view model factory.
  private final Provider<LambdaSessionApiService> lambdaSessionApiServiceProvider;

  /**
   * Instantiates a new View more history fragment members injector.
   *
   * @param appExecutorsProvider the app executors provider
   * @param dataStoreProvider the data store provider
   * @param lambdaSessionApiServiceProvider the lambda session api service provider
   */
  public ViewMoreHistoryFragment_MembersInjector(Provider<AppExecutors> appExecutorsProvider,
      Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<LambdaSessionApiService> lambdaSessionApiServiceProvider) {
    this.appExecutorsProvider = appExecutorsProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.lambdaSessionApiServiceProvider = lambdaSessionApiServiceProvider;
  }

  /**
   * Create members injector.
   *
   * @param appExecutorsProvider the app executors provider
   * @param dataStoreProvider the data store provider
   * @param lambdaSessionApiServiceProvider the lambda session api service provider
   *
   * @return the members injector
   */
  public static MembersInjector<ViewMoreHistoryFragment> create(
      Provider<AppExecutors> appExecutorsProvider,
      Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<LambdaSessionApiService> lambdaSessionApiServiceProvider) {
    return new ViewMoreHistoryFragment_MembersInjector(appExecutorsProvider, dataStoreProvider, lambdaSessionApiServiceProvider);
  }

  @Override
  public void injectMembers(ViewMoreHistoryFragment instance) {
    // Assignment follows this order. A failing get leaves the fields before it set and the later
    // ones untouched.
    injectAppExecutors(instance, appExecutorsProvider.get());
    injectDataStore(instance, dataStoreProvider.get());
    injectLambdaSessionApiService(instance, lambdaSessionApiServiceProvider.get());
  }

  /**
   * Inject app executors.
   *
   * @param instance the instance
   * @param appExecutors the app executors
   */
  @InjectedFieldSignature("com.brasaren.smartwater.vak.ui.overview.session.ViewMoreHistoryFragment.appExecutors")
  public static void injectAppExecutors(ViewMoreHistoryFragment instance,
      AppExecutors appExecutors) {
    // The fragment's appExecutors field must be non-private for this write and must match the
    // signature string above.
    instance.appExecutors = appExecutors;
  }

  /**
   * Inject data store.
   *
   * @param instance the instance
   * @param dataStore the data store
   */
  @InjectedFieldSignature("com.brasaren.smartwater.vak.ui.overview.session.ViewMoreHistoryFragment.dataStore")
  public static void injectDataStore(ViewMoreHistoryFragment instance,
      DataStore<Preferences> dataStore) {
    // Renaming dataStore on the fragment means updating the signature string above as well.
    instance.dataStore = dataStore;
  }

  /**
   * Inject lambda session api service.
   *
   * @param instance the instance
   * @param lambdaSessionApiService the lambda session api service
   */
  @InjectedFieldSignature("com.brasaren.smartwater.vak.ui.overview.session.ViewMoreHistoryFragment.lambdaSessionApiService")
  public static void injectLambdaSessionApiService(ViewMoreHistoryFragment instance,
      LambdaSessionApiService lambdaSessionApiService) {
    // lambdaSessionApiService must stay reachable from this package and keep the name in the
    // signature string above.
    instance.lambdaSessionApiService = lambdaSessionApiService;
  }
}
