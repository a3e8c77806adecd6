/*
 * Builds LearnYourHomeViewModel instances from three providers: a LearningRepository, a
 * DeviceOverviewRepository and a preferences DataStore. The static create wraps the providers in a
 * factory, get resolves all three and passes them to newInstance, and newInstance calls the view
 * model constructor in the same argument order.
 */
package com.brasaren.smartwater.ui.provisioning.lyh;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.brasaren.smartwater.base.data.repositories.DeviceOverviewRepository;
import com.brasaren.smartwater.base.data.repositories.LearningRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings(
    value = {
      "unchecked",
      "rawtypes",
      "KotlinInternal",
      "KotlinInternalInJava"
    }
)
public final class LearnYourHomeViewModel_Factory implements Factory<LearnYourHomeViewModel> {
  private final Provider<LearningRepository> repositoryProvider;

  private final Provider<DeviceOverviewRepository> deviceOverviewRepositoryProvider;

  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public LearnYourHomeViewModel_Factory(Provider<LearningRepository> repositoryProvider,
      Provider<DeviceOverviewRepository> deviceOverviewRepositoryProvider,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    this.repositoryProvider = repositoryProvider;
    this.deviceOverviewRepositoryProvider = deviceOverviewRepositoryProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public LearnYourHomeViewModel get() {
    // Every get call asks each provider anew and constructs a new view model; the factory keeps no
    // view model between calls.
    return newInstance(repositoryProvider.get(), deviceOverviewRepositoryProvider.get(), dataStoreProvider.get());
  }

  public static LearnYourHomeViewModel_Factory create(
      Provider<LearningRepository> repositoryProvider,
      Provider<DeviceOverviewRepository> deviceOverviewRepositoryProvider,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    return new LearnYourHomeViewModel_Factory(repositoryProvider, deviceOverviewRepositoryProvider, dataStoreProvider);
  }

  // Takes ready values instead of providers, so a caller that already holds the repositories and
  // data store can build the view model without this factory.
  public static LearnYourHomeViewModel newInstance(LearningRepository repository,
      DeviceOverviewRepository deviceOverviewRepository, DataStore<Preferences> dataStore) {
    return new LearnYourHomeViewModel(repository, deviceOverviewRepository, dataStore);
  }
}
