/*
 * Populates the viewModelFactory field of a MicroLeakTestSettingsFragment with a
 * ViewModelFactory<FloViewModel>. The constructor and create() only keep the provider, while
 * injectMembers resolves it and forwards the result to the static injectViewModelFactory, which
 * assigns the field on the given instance.
 */
package com.brasaren.smartwater.flo.ui.overview.microleaktest;

import com.brasaren.smartwater.base.ViewModelFactory;
import com.brasaren.smartwater.flo.FloViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MicroLeakTestSettingsFragment_MembersInjector implements MembersInjector<MicroLeakTestSettingsFragment> {
  private final Provider<ViewModelFactory<FloViewModel>> viewModelFactoryProvider;

  public MicroLeakTestSettingsFragment_MembersInjector(
      Provider<ViewModelFactory<FloViewModel>> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<MicroLeakTestSettingsFragment> create(
      Provider<ViewModelFactory<FloViewModel>> viewModelFactoryProvider) {
    return new MicroLeakTestSettingsFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(MicroLeakTestSettingsFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(MicroLeakTestSettingsFragment instance,
      ViewModelFactory<FloViewModel> viewModelFactory) {
    // Direct assignment with no check, so whatever the provider returned, including null, ends up
    // in the fragment.
    instance.viewModelFactory = viewModelFactory;
  }
}
