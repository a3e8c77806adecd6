/*
 * Builds PresetListViewModel objects from three providers: a preset repository, the Cognito
 * credentials provider and a preferences DataStore. get() reads each provider and passes the
 * values to newInstance, which calls the view model's constructor. Callers that already hold the
 * three values can call newInstance directly.
 */
package com.brasaren.smartwater.vak.ui.presets;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.brasaren.smartwater.base.data.repositories.PresetRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PresetListViewModel_Factory implements Factory<PresetListViewModel> {
  private final Provider<PresetRepository> presetRepositoryProvider;

  private final Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider;

  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public PresetListViewModel_Factory(Provider<PresetRepository> presetRepositoryProvider,
      Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    this.presetRepositoryProvider = presetRepositoryProvider;
    this.cognitoCachingCredentialsProvider = cognitoCachingCredentialsProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  /**
   * Each call asks all three providers again and constructs a new view model. The factory caches
   * nothing.
   */
  @Override
  public PresetListViewModel get() {
    return newInstance(presetRepositoryProvider.get(), cognitoCachingCredentialsProvider.get(), dataStoreProvider.get());
  }

  public static PresetListViewModel_Factory create(
      Provider<PresetRepository> presetRepositoryProvider,
      Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    return new PresetListViewModel_Factory(presetRepositoryProvider, cognitoCachingCredentialsProvider, dataStoreProvider);
  }

  /**
   * Arguments go to the constructor in the same order, so a change to the PresetListViewModel
   * constructor must be matched here.
   */
  public static PresetListViewModel newInstance(PresetRepository presetRepository,
      CognitoCachingCredentialsProvider cognitoCachingCredentialsProvider,
      DataStore<Preferences> dataStore) {
    return new PresetListViewModel(presetRepository, cognitoCachingCredentialsProvider, dataStore);
  }
}
