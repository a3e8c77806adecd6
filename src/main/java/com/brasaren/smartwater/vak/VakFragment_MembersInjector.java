/*
 * Fills two ViewModelFactory fields of an existing VakFragment, one for PresetWizardViewModel and
 * one for VakViewModel. injectMembers pulls a value from each Provider per call and routes it
 * through a static setter. Each setter can also be called on its own with a factory already in
 * hand.
 */
package com.brasaren.smartwater.vak;

import com.brasaren.smartwater.base.ViewModelFactory;
import com.brasaren.smartwater.vak.ui.presets.PresetWizardViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VakFragment_MembersInjector implements MembersInjector<VakFragment> {
  /**
   * This Provider yields the factory for PresetWizardViewModel, which goes into the fragment's
   * field named viewModelFactory.
   */
  private final Provider<ViewModelFactory<PresetWizardViewModel>> viewModelFactoryProvider;

  private final Provider<ViewModelFactory<VakViewModel>> vakViewModelFactoryProvider;

  public VakFragment_MembersInjector(
      Provider<ViewModelFactory<PresetWizardViewModel>> viewModelFactoryProvider,
      Provider<ViewModelFactory<VakViewModel>> vakViewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.vakViewModelFactoryProvider = vakViewModelFactoryProvider;
  }

  public static MembersInjector<VakFragment> create(
      Provider<ViewModelFactory<PresetWizardViewModel>> viewModelFactoryProvider,
      Provider<ViewModelFactory<VakViewModel>> vakViewModelFactoryProvider) {
    return new VakFragment_MembersInjector(viewModelFactoryProvider, vakViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(VakFragment instance) {
    // The two assignments are independent of each other. Each draws a fresh value from its own
    // Provider every time injectMembers runs.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectVakViewModelFactory(instance, vakViewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(VakFragment instance,
      ViewModelFactory<PresetWizardViewModel> viewModelFactory) {
    // Writes the field directly, so viewModelFactory must stay non-private and visible within this
    // package.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectVakViewModelFactory(VakFragment instance,
      ViewModelFactory<VakViewModel> vakViewModelFactory) {
    // Writes the field directly, so vakViewModelFactory must stay non-private and visible within
    // this package.
    instance.vakViewModelFactory = vakViewModelFactory;
  }
}
