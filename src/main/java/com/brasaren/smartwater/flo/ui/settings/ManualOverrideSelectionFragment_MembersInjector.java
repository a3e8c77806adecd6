/*
 * Injects a ViewModelFactory<ManualOverrideSelectionViewModel> into the viewModelFactory field of
 * a ManualOverrideSelectionFragment. injectMembers resolves the stored provider once per call and
 * passes the value to the static injectViewModelFactory, which performs the assignment.
 */
package com.brasaren.smartwater.flo.ui.settings;

import com.brasaren.smartwater.base.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ManualOverrideSelectionFragment_MembersInjector implements MembersInjector<ManualOverrideSelectionFragment> {
  private final Provider<ViewModelFactory<ManualOverrideSelectionViewModel>> viewModelFactoryProvider;

  public ManualOverrideSelectionFragment_MembersInjector(
      Provider<ViewModelFactory<ManualOverrideSelectionViewModel>> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ManualOverrideSelectionFragment> create(
      Provider<ViewModelFactory<ManualOverrideSelectionViewModel>> viewModelFactoryProvider) {
    return new ManualOverrideSelectionFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ManualOverrideSelectionFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(ManualOverrideSelectionFragment instance,
      ViewModelFactory<ManualOverrideSelectionViewModel> viewModelFactory) {
    // A direct write, so the field must not be private, and injecting again replaces the earlier
    // value.
    instance.viewModelFactory = viewModelFactory;
  }
}
