/*
 * Builds WeatherOverviewViewModel instances from a weather repository provider and a preferences
 * DataStore provider. create() wraps the two providers in a factory whose get() resolves both and
 * calls newInstance(). newInstance() forwards its arguments to the constructor in order, so
 * callers that already hold the dependencies can use it directly.
 */
package com.brasaren.smartwater.hyd.ui.overview;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.brasaren.smartwater.hyd.data.repositories.WeatherRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeatherOverviewViewModel_Factory implements Factory<WeatherOverviewViewModel> {
  private final Provider<WeatherRepository> weatherRepositoryProvider;

  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public WeatherOverviewViewModel_Factory(Provider<WeatherRepository> weatherRepositoryProvider,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    this.weatherRepositoryProvider = weatherRepositoryProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public WeatherOverviewViewModel get() {
    // The repository is resolved before the DataStore, and a new view model is built on every
    // call.
    return newInstance(weatherRepositoryProvider.get(), dataStoreProvider.get());
  }

  public static WeatherOverviewViewModel_Factory create(
      Provider<WeatherRepository> weatherRepositoryProvider,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    return new WeatherOverviewViewModel_Factory(weatherRepositoryProvider, dataStoreProvider);
  }

  public static WeatherOverviewViewModel newInstance(WeatherRepository weatherRepository,
      DataStore<Preferences> dataStore) {
    return new WeatherOverviewViewModel(weatherRepository, dataStore);
  }
}
