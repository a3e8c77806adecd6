/*
 * Creates VoiceAssistantUnlinkingViewModel objects for Dagger from two providers: a preferences
 * DataStore and a VoiceAssistantRepository. The factory from create reads both providers on each
 * get, in that order, and passes the values to newInstance, which calls the view model's
 * constructor. newInstance can also be used directly with ready-made dependencies.
 */
package com.brasaren.smartwater.ui.assistants;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.brasaren.smartwater.base.data.repositories.VoiceAssistantRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VoiceAssistantUnlinkingViewModel_Factory implements Factory<VoiceAssistantUnlinkingViewModel> {
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  private final Provider<VoiceAssistantRepository> assistantRepositoryProvider;

  public VoiceAssistantUnlinkingViewModel_Factory(
      Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<VoiceAssistantRepository> assistantRepositoryProvider) {
    this.dataStoreProvider = dataStoreProvider;
    this.assistantRepositoryProvider = assistantRepositoryProvider;
  }

  @Override
  public VoiceAssistantUnlinkingViewModel get() {
    // Both providers are read again on every call, so an unscoped binding gives each new view
    // model its own fresh instance.
    return newInstance(dataStoreProvider.get(), assistantRepositoryProvider.get());
  }

  public static VoiceAssistantUnlinkingViewModel_Factory create(
      Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<VoiceAssistantRepository> assistantRepositoryProvider) {
    return new VoiceAssistantUnlinkingViewModel_Factory(dataStoreProvider, assistantRepositoryProvider);
  }

  // The DataStore comes first and the repository second, matching the constructor's parameter
  // order. A change to that constructor has to be reflected here.
  public static VoiceAssistantUnlinkingViewModel newInstance(DataStore<Preferences> dataStore,
      VoiceAssistantRepository assistantRepository) {
    return new VoiceAssistantUnlinkingViewModel(dataStore, assistantRepository);
  }
}
