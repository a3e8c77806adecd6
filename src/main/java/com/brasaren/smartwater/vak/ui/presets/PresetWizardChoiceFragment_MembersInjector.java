/*
 * Fills two fields of an existing PresetWizardChoiceFragment: a PresetWizardViewModel factory and
 * a preferences DataStore. The constructor or create stores the providers. injectMembers reads
 * each one and hands the value to a static inject method that assigns the field.
 */
package com.brasaren.smartwater.vak.ui.presets;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.brasaren.smartwater.base.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PresetWizardChoiceFragment_MembersInjector implements MembersInjector<PresetWizardChoiceFragment> {
  private final Provider<ViewModelFactory<PresetWizardViewModel>> viewModelFactoryProvider;

  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public PresetWizardChoiceFragment_MembersInjector(
      Provider<ViewModelFactory<PresetWizardViewModel>> viewModelFactoryProvider,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  public static MembersInjector<PresetWizardChoiceFragment> create(
      Provider<ViewModelFactory<PresetWizardViewModel>> viewModelFactoryProvider,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    return new PresetWizardChoiceFragment_MembersInjector(viewModelFactoryProvider, dataStoreProvider);
  }

  @Override
  public void injectMembers(PresetWizardChoiceFragment instance) {
    // The factory field is written before the data store. A get() that throws on the second
    // provider leaves the first field already set.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectDataStore(instance, dataStoreProvider.get());
  }

  /**
   * Assigns the field directly, so both target fields must be non-private and in this package.
   */
  public static void injectViewModelFactory(PresetWizardChoiceFragment instance,
      ViewModelFactory<PresetWizardViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectDataStore(PresetWizardChoiceFragment instance,
      DataStore<Preferences> dataStore) {
    instance.dataStore = dataStore;
  }
}
