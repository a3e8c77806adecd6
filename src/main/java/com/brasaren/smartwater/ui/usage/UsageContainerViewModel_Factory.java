/*
 * Builds UsageContainerViewModel instances from three Providers: a Cognito caching credentials
 * provider, a UsageRepository and a preferences DataStore. create stores the Providers once. Each
 * get() call then asks every Provider for a value and passes the three values to newInstance,
 * which calls the ViewModel constructor. newInstance can also be called directly with objects
 * already in hand, bypassing the Providers.
 */
package com.brasaren.smartwater.ui.usage;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.brasaren.smartwater.base.data.repositories.UsageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UsageContainerViewModel_Factory implements Factory<UsageContainerViewModel> {
  private final Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider;

  private final Provider<UsageRepository> usageRepositoryProvider;

  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public UsageContainerViewModel_Factory(
      Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider,
      Provider<UsageRepository> usageRepositoryProvider,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    this.cognitoCachingCredentialsProvider = cognitoCachingCredentialsProvider;
    this.usageRepositoryProvider = usageRepositoryProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public UsageContainerViewModel get() {
    // A new value is requested from each Provider on every get(), so whether two ViewModels share
    // a repository or DataStore depends on how those Providers are scoped, not on this factory.
    return newInstance(cognitoCachingCredentialsProvider.get(), usageRepositoryProvider.get(), dataStoreProvider.get()
        );
  }

  public static UsageContainerViewModel_Factory create(
      Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider,
      Provider<UsageRepository> usageRepositoryProvider,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    return new UsageContainerViewModel_Factory(cognitoCachingCredentialsProvider, usageRepositoryProvider, dataStoreProvider);
  }

  public static UsageContainerViewModel newInstance(
      CognitoCachingCredentialsProvider cognitoCachingCredentialsProvider,
      UsageRepository usageRepository, DataStore<Preferences> dataStore) {
    // The arguments go in the constructor's order: credentials, repository, DataStore. The three
    // types all differ, so passing them in the wrong order fails to compile instead of silently
    // swapping values.
    return new UsageContainerViewModel(cognitoCachingCredentialsProvider, usageRepository, dataStore);
  }
}
