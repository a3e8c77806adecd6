/*
 * Builds WaterSenseViewModel from Cognito credentials, the Preferences DataStore and the
 * irrigation schedule repository. create stores three Providers. get pulls a value from each and
 * hands them to newInstance, which calls the view model constructor.
 */
package com.brasaren.smartwater.ui.home;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.brasaren.smartwater.base.data.repositories.IrrigationScheduleRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WaterSenseViewModel_Factory implements Factory<WaterSenseViewModel> {
  private final Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider;

  private final Provider<DataStore<Preferences>> dataStoreProvider;

  private final Provider<IrrigationScheduleRepository> irrigationScheduleRepositoryProvider;

  public WaterSenseViewModel_Factory(
      Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider,
      Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<IrrigationScheduleRepository> irrigationScheduleRepositoryProvider) {
    this.cognitoCachingCredentialsProvider = cognitoCachingCredentialsProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.irrigationScheduleRepositoryProvider = irrigationScheduleRepositoryProvider;
  }

  @Override
  public WaterSenseViewModel get() {
    // Builds a new view model on every call. The three values are fetched in constructor order:
    // credentials, then DataStore, then the irrigation schedule repository. The argument lists
    // here and in newInstance must match the constructor.
    return newInstance(cognitoCachingCredentialsProvider.get(), dataStoreProvider.get(), irrigationScheduleRepositoryProvider.get());
  }

  public static WaterSenseViewModel_Factory create(
      Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider,
      Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<IrrigationScheduleRepository> irrigationScheduleRepositoryProvider) {
    return new WaterSenseViewModel_Factory(cognitoCachingCredentialsProvider, dataStoreProvider, irrigationScheduleRepositoryProvider);
  }

  /**
   * Static, so a caller that already holds all three dependencies can build the view model without
   * any Provider.
   */
  public static WaterSenseViewModel newInstance(
      CognitoCachingCredentialsProvider cognitoCachingCredentialsProvider,
      DataStore<Preferences> dataStore,
      IrrigationScheduleRepository irrigationScheduleRepository) {
    return new WaterSenseViewModel(cognitoCachingCredentialsProvider, dataStore, irrigationScheduleRepository);
  }
}
