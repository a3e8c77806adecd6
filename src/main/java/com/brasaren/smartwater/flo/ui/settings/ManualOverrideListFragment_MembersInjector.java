/*
 * Gives a ManualOverrideListFragment its viewModelFactory, a ViewModelFactory<FloViewModel> taken
 * from the provider kept since construction. Each injectMembers call resolves the provider once
 * and passes the value to the static injectViewModelFactory.
 */
package com.brasaren.smartwater.flo.ui.settings;

import com.brasaren.smartwater.base.ViewModelFactory;
import com.brasaren.smartwater.flo.FloViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ManualOverrideListFragment_MembersInjector implements MembersInjector<ManualOverrideListFragment> {
  private final Provider<ViewModelFactory<FloViewModel>> viewModelFactoryProvider;

  public ManualOverrideListFragment_MembersInjector(
      Provider<ViewModelFactory<FloViewModel>> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ManualOverrideListFragment> create(
      Provider<ViewModelFactory<FloViewModel>> viewModelFactoryProvider) {
    return new ManualOverrideListFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ManualOverrideListFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(ManualOverrideListFragment instance,
      ViewModelFactory<FloViewModel> viewModelFactory) {
    // Plain assignment with no null check, and the field has to be reachable from this class.
    instance.viewModelFactory = viewModelFactory;
  }
}
