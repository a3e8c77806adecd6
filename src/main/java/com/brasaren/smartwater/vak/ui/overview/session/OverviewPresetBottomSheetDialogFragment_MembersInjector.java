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
 * The type Overview preset bottom sheet dialog fragment members injector.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OverviewPresetBottomSheetDialogFragment_MembersInjector implements MembersInjector<OverviewPresetBottomSheetDialogFragment> {
  // Only these three fields are injected into this fragment. No view model factory is supplied
  // here.
  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<DataStore<Preferences>> dataStoreProvider;

  // Every Provider is read lazily inside injectMembers, once per injection.
  private final Provider<LambdaSessionApiService> lambdaSessionApiServiceProvider;

  /**
   * Instantiates a new Overview preset bottom sheet dialog fragment members injector.
   *
   * @param appExecutorsProvider the app executors provider
   * @param dataStoreProvider the data store provider
   * @param lambdaSessionApiServiceProvider the lambda session api service provider
   */
  public OverviewPresetBottomSheetDialogFragment_MembersInjector(
      Provider<AppExecutors> appExecutorsProvider,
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
  public static MembersInjector<OverviewPresetBottomSheetDialogFragment> create(
      Provider<AppExecutors> appExecutorsProvider,
      Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<LambdaSessionApiService> lambdaSessionApiServiceProvider) {
    return new OverviewPresetBottomSheetDialogFragment_MembersInjector(appExecutorsProvider, dataStoreProvider, lambdaSessionApiServiceProvider);
  }

  @Override
  public void injectMembers(OverviewPresetBottomSheetDialogFragment instance) {
    // Fields are assigned in this order. If a later get throws, appExecutors or dataStore may
    // already be set while the rest are not.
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
  @InjectedFieldSignature("com.brasaren.smartwater.vak.ui.overview.session.OverviewPresetBottomSheetDialogFragment.appExecutors")
  public static void injectAppExecutors(OverviewPresetBottomSheetDialogFragment instance,
      AppExecutors appExecutors) {
    // appExecutors on the fragment must be non-private for this direct assignment, and the
    // signature string above must name it exactly.
    instance.appExecutors = appExecutors;
  }

  /**
   * Inject data store.
   *
   * @param instance the instance
   * @param dataStore the data store
   */
  @InjectedFieldSignature("com.brasaren.smartwater.vak.ui.overview.session.OverviewPresetBottomSheetDialogFragment.dataStore")
  public static void injectDataStore(OverviewPresetBottomSheetDialogFragment instance,
      DataStore<Preferences> dataStore) {
    // The DataStore is assigned as received. Renaming the fragment's dataStore field means
    // changing the signature string above too.
    instance.dataStore = dataStore;
  }

  /**
   * Inject lambda session api service.
   *
   * @param instance the instance
   * @param lambdaSessionApiService the lambda session api service
   */
  @InjectedFieldSignature("com.brasaren.smartwater.vak.ui.overview.session.OverviewPresetBottomSheetDialogFragment.lambdaSessionApiService")
  public static void injectLambdaSessionApiService(
      OverviewPresetBottomSheetDialogFragment instance,
      LambdaSessionApiService lambdaSessionApiService) {
    // lambdaSessionApiService must keep the name given in the signature string above and must stay
    // non-private.
    instance.lambdaSessionApiService = lambdaSessionApiService;
  }
}
