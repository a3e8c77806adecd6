/*
 * Fills the floViewModelFactory field of a ManualOverrideFragment with a
 * ViewModelFactory<FloViewModel>. Unlike the similar injectors, the field and the static setter
 * are both named floViewModelFactory, and injectMembers resolves the provider before passing its
 * value to injectFloViewModelFactory.
 */
package com.brasaren.smartwater.flo.ui.settings;

import com.brasaren.smartwater.base.ViewModelFactory;
import com.brasaren.smartwater.flo.FloViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ManualOverrideFragment_MembersInjector implements MembersInjector<ManualOverrideFragment> {
  private final Provider<ViewModelFactory<FloViewModel>> floViewModelFactoryProvider;

  public ManualOverrideFragment_MembersInjector(
      Provider<ViewModelFactory<FloViewModel>> floViewModelFactoryProvider) {
    this.floViewModelFactoryProvider = floViewModelFactoryProvider;
  }

  public static MembersInjector<ManualOverrideFragment> create(
      Provider<ViewModelFactory<FloViewModel>> floViewModelFactoryProvider) {
    return new ManualOverrideFragment_MembersInjector(floViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ManualOverrideFragment instance) {
    injectFloViewModelFactory(instance, floViewModelFactoryProvider.get());
  }

  public static void injectFloViewModelFactory(ManualOverrideFragment instance,
      ViewModelFactory<FloViewModel> floViewModelFactory) {
    // Assigns directly; a field rename in the fragment must be mirrored in this setter.
    instance.floViewModelFactory = floViewModelFactory;
  }
}
