/*
 * Fills the dependency fields of a PresetBottomSheetConfirmationDialogFragment that already
 * exists, under Dagger's MembersInjector contract. The constructor or create keeps six providers
 * without reading them. Only injectMembers calls get() on each provider and passes the result to
 * the matching static inject method, which writes one field of the fragment. Those static methods
 * can also be called on their own, to set one field from a value the caller already holds.
 */
package com.brasaren.smartwater.vak.ui.presets;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.brasaren.smartwater.base.AppExecutors;
import com.brasaren.smartwater.base.api.LambdaDeviceOverviewService;
import com.brasaren.smartwater.base.api.LambdaPresetApiService;
import com.brasaren.smartwater.base.data.local.PresetDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PresetBottomSheetConfirmationDialogFragment_MembersInjector
    implements MembersInjector<PresetBottomSheetConfirmationDialogFragment> {
  /**
   * Each field holds a Provider rather than a value. Nothing is resolved until injectMembers runs,
   * and each later injectMembers call asks every provider again.
   */
  private final Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<LambdaPresetApiService> lambdaPresetApiServiceProvider;

  private final Provider<LambdaDeviceOverviewService> lambdaDeviceOverviewServiceProvider;

  private final Provider<PresetDao> presetDaoProvider;

  private final Provider<DataStore<Preferences>> dataStoreProvider;

  /**
   * Only stores the providers. Every parameter has a different generic type, so passing them in
   * the wrong order fails to compile.
   */
  public PresetBottomSheetConfirmationDialogFragment_MembersInjector(
      Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider,
      Provider<AppExecutors> appExecutorsProvider,
      Provider<LambdaPresetApiService> lambdaPresetApiServiceProvider,
      Provider<LambdaDeviceOverviewService> lambdaDeviceOverviewServiceProvider,
      Provider<PresetDao> presetDaoProvider,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    this.cognitoCachingCredentialsProvider = cognitoCachingCredentialsProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.lambdaPresetApiServiceProvider = lambdaPresetApiServiceProvider;
    this.lambdaDeviceOverviewServiceProvider = lambdaDeviceOverviewServiceProvider;
    this.presetDaoProvider = presetDaoProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  /**
   * Static equivalent of the constructor that returns the injector as the MembersInjector
   * interface.
   */
  public static MembersInjector<PresetBottomSheetConfirmationDialogFragment> create(
      Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider,
      Provider<AppExecutors> appExecutorsProvider,
      Provider<LambdaPresetApiService> lambdaPresetApiServiceProvider,
      Provider<LambdaDeviceOverviewService> lambdaDeviceOverviewServiceProvider,
      Provider<PresetDao> presetDaoProvider,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    return new PresetBottomSheetConfirmationDialogFragment_MembersInjector(cognitoCachingCredentialsProvider, appExecutorsProvider, lambdaPresetApiServiceProvider, lambdaDeviceOverviewServiceProvider, presetDaoProvider, dataStoreProvider);
  }

  @Override
  public void injectMembers(PresetBottomSheetConfirmationDialogFragment instance) {
    // Fields are written one after another in this order. If a get() throws, the earlier fields
    // stay set and the later ones are not touched. Whatever get() returns, null included, is
    // stored without a check.
    injectCognitoCachingCredentialsProvider(instance, cognitoCachingCredentialsProvider.get());
    injectAppExecutors(instance, appExecutorsProvider.get());
    injectLambdaPresetApiService(instance, lambdaPresetApiServiceProvider.get());
    injectLambdaDeviceOverviewService(instance, lambdaDeviceOverviewServiceProvider.get());
    injectPresetDao(instance, presetDaoProvider.get());
    injectDataStore(instance, dataStoreProvider.get());
  }

  /**
   * Writes the field directly, so the fragment's field must not be private and this class must
   * stay in the fragment's package. The same holds for every inject method below.
   */
  public static void injectCognitoCachingCredentialsProvider(
      PresetBottomSheetConfirmationDialogFragment instance,
      CognitoCachingCredentialsProvider cognitoCachingCredentialsProvider) {
    instance.cognitoCachingCredentialsProvider = cognitoCachingCredentialsProvider;
  }

  public static void injectAppExecutors(PresetBottomSheetConfirmationDialogFragment instance,
      AppExecutors appExecutors) {
    instance.appExecutors = appExecutors;
  }

  public static void injectLambdaPresetApiService(
      PresetBottomSheetConfirmationDialogFragment instance,
      LambdaPresetApiService lambdaPresetApiService) {
    instance.lambdaPresetApiService = lambdaPresetApiService;
  }

  public static void injectLambdaDeviceOverviewService(
      PresetBottomSheetConfirmationDialogFragment instance,
      LambdaDeviceOverviewService lambdaDeviceOverviewService) {
    instance.lambdaDeviceOverviewService = lambdaDeviceOverviewService;
  }

  public static void injectPresetDao(PresetBottomSheetConfirmationDialogFragment instance,
      PresetDao presetDao) {
    instance.presetDao = presetDao;
  }

  public static void injectDataStore(PresetBottomSheetConfirmationDialogFragment instance,
      DataStore<Preferences> dataStore) {
    instance.dataStore = dataStore;
  }
}
