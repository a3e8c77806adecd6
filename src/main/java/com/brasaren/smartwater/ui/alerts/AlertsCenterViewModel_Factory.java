/*
 * Creates AlertsCenterViewModel instances from five Providers: an AlertRepository, a
 * FloRepository, a Cognito caching credentials provider, a preferences DataStore and an
 * AlertFilterDeviceLogsMapper. The constructor or create only stores them. get resolves each in
 * that order and passes the results to newInstance, which invokes the view model constructor.
 */
package com.brasaren.smartwater.ui.alerts;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.brasaren.smartwater.base.data.mappers.AlertFilterDeviceLogsMapper;
import com.brasaren.smartwater.base.data.repositories.AlertRepository;
import com.brasaren.smartwater.base.data.repositories.FloRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AlertsCenterViewModel_Factory implements Factory<AlertsCenterViewModel> {
  private final Provider<AlertRepository> alertRepositoryProvider;

  private final Provider<FloRepository> floRepositoryProvider;

  private final Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider;

  private final Provider<DataStore<Preferences>> dataStoreProvider;

  // Resolved last in get, after the DataStore, and passed as the final constructor argument.
  private final Provider<AlertFilterDeviceLogsMapper> mapperProvider;

  public AlertsCenterViewModel_Factory(Provider<AlertRepository> alertRepositoryProvider,
      Provider<FloRepository> floRepositoryProvider,
      Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider,
      Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<AlertFilterDeviceLogsMapper> mapperProvider) {
    this.alertRepositoryProvider = alertRepositoryProvider;
    this.floRepositoryProvider = floRepositoryProvider;
    this.cognitoCachingCredentialsProvider = cognitoCachingCredentialsProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.mapperProvider = mapperProvider;
  }

  // Each call asks every provider again and builds a new view model. Whether the underlying
  // objects are shared is decided by the providers' bindings, not here.
  @Override
  public AlertsCenterViewModel get() {
    return newInstance(alertRepositoryProvider.get(), floRepositoryProvider.get(), cognitoCachingCredentialsProvider.get(), dataStoreProvider.get(), mapperProvider.get());
  }

  // No argument is checked for null, so a null provider fails only when get is called.
  public static AlertsCenterViewModel_Factory create(
      Provider<AlertRepository> alertRepositoryProvider,
      Provider<FloRepository> floRepositoryProvider,
      Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider,
      Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<AlertFilterDeviceLogsMapper> mapperProvider) {
    return new AlertsCenterViewModel_Factory(alertRepositoryProvider, floRepositoryProvider, cognitoCachingCredentialsProvider, dataStoreProvider, mapperProvider);
  }

  // The parameter order mirrors the AlertsCenterViewModel constructor, so the constructor, create,
  // get and this method must change together when a dependency is added.
  public static AlertsCenterViewModel newInstance(AlertRepository alertRepository,
      FloRepository floRepository,
      CognitoCachingCredentialsProvider cognitoCachingCredentialsProvider,
      DataStore<Preferences> dataStore, AlertFilterDeviceLogsMapper mapper) {
    return new AlertsCenterViewModel(alertRepository, floRepository, cognitoCachingCredentialsProvider, dataStore, mapper);
  }
}
