/*
 * Sets the viewModelFactory field of a MicroLeakTestAutomaticErrorFragment after the fragment
 * exists, using a ViewModelFactory<FloViewModel> from the stored provider. create() and the
 * constructor only keep the provider; nothing is resolved until injectMembers runs, and that
 * method delegates the assignment to the static injectViewModelFactory.
 */
package com.brasaren.smartwater.flo.ui.overview.microleaktest;

import com.brasaren.smartwater.base.ViewModelFactory;
import com.brasaren.smartwater.flo.FloViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MicroLeakTestAutomaticErrorFragment_MembersInjector implements MembersInjector<MicroLeakTestAutomaticErrorFragment> {
  private final Provider<ViewModelFactory<FloViewModel>> viewModelFactoryProvider;

  public MicroLeakTestAutomaticErrorFragment_MembersInjector(
      Provider<ViewModelFactory<FloViewModel>> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<MicroLeakTestAutomaticErrorFragment> create(
      Provider<ViewModelFactory<FloViewModel>> viewModelFactoryProvider) {
    return new MicroLeakTestAutomaticErrorFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(MicroLeakTestAutomaticErrorFragment instance) {
    // The provider is queried once per injection, and injecting the same fragment twice replaces
    // the earlier factory.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(MicroLeakTestAutomaticErrorFragment instance,
      ViewModelFactory<FloViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
