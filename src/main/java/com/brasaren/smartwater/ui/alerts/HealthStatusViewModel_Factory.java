/*
 * Builds HealthStatusViewModel objects for Dagger from four providers: an alert repository, a
 * caching Cognito credentials provider, a preferences DataStore and an alert filter device logs
 * mapper. The static create wraps those providers in a factory. Each get call pulls one value from
 * every provider and passes them to newInstance, which invokes the view model's constructor.
 * newInstance can also be called with ready-made dependencies, skipping the providers entirely.
 */
package com.brasaren.smartwater.ui.alerts;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.brasaren.smartwater.base.data.mappers.AlertFilterDeviceLogsMapper;
import com.brasaren.smartwater.base.data.repositories.AlertRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HealthStatusViewModel_Factory implements Factory<HealthStatusViewModel> {
  private final Provider<AlertRepository> alertRepositoryProvider;

  // Holds a Provider of the credentials provider, not the credentials provider itself. It is only
  // resolved when a view model is built.
  private final Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider;

  private final Provider<DataStore<Preferences>> dataStoreProvider;

  private final Provider<AlertFilterDeviceLogsMapper> mapperProvider;

  public HealthStatusViewModel_Factory(Provider<AlertRepository> alertRepositoryProvider,
      Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider,
      Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<AlertFilterDeviceLogsMapper> mapperProvider) {
    this.alertRepositoryProvider = alertRepositoryProvider;
    this.cognitoCachingCredentialsProvider = cognitoCachingCredentialsProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public HealthStatusViewModel get() {
    // All four providers are read again on every call. If a binding is unscoped, each new view
    // model therefore receives its own fresh dependency rather than a shared one.
    return newInstance(alertRepositoryProvider.get(), cognitoCachingCredentialsProvider.get(), dataStoreProvider.get(), mapperProvider.get());
  }

  public static HealthStatusViewModel_Factory create(
      Provider<AlertRepository> alertRepositoryProvider,
      Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider,
      Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<AlertFilterDeviceLogsMapper> mapperProvider) {
    return new HealthStatusViewModel_Factory(alertRepositoryProvider, cognitoCachingCredentialsProvider, dataStoreProvider, mapperProvider);
  }

  // Arguments are passed straight through in the constructor's order: repository, credentials
  // provider, DataStore, mapper. A change to the view model's constructor signature must be
  // mirrored here.
  public static HealthStatusViewModel newInstance(AlertRepository alertRepository,
      CognitoCachingCredentialsProvider cognitoCachingCredentialsProvider,
      DataStore<Preferences> dataStore, AlertFilterDeviceLogsMapper mapper) {
    return new HealthStatusViewModel(alertRepository, cognitoCachingCredentialsProvider, dataStore, mapper);
  }
}
