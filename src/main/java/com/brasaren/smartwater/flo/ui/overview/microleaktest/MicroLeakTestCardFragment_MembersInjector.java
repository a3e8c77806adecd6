/*
 * Injects a ViewModelFactory<FloViewModel> into the viewModelFactory field of a
 * MicroLeakTestCardFragment. The provider passed to create() or the constructor is stored
 * unresolved; each injectMembers call takes one value from it and routes it through the static
 * injectViewModelFactory, which performs the actual assignment.
 */
package com.brasaren.smartwater.flo.ui.overview.microleaktest;

import com.brasaren.smartwater.base.ViewModelFactory;
import com.brasaren.smartwater.flo.FloViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MicroLeakTestCardFragment_MembersInjector implements MembersInjector<MicroLeakTestCardFragment> {
  private final Provider<ViewModelFactory<FloViewModel>> viewModelFactoryProvider;

  public MicroLeakTestCardFragment_MembersInjector(
      Provider<ViewModelFactory<FloViewModel>> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<MicroLeakTestCardFragment> create(
      Provider<ViewModelFactory<FloViewModel>> viewModelFactoryProvider) {
    return new MicroLeakTestCardFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(MicroLeakTestCardFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(MicroLeakTestCardFragment instance,
      ViewModelFactory<FloViewModel> viewModelFactory) {
    // Writes straight to the field, which therefore has to be visible from this class in the same
    // package.
    instance.viewModelFactory = viewModelFactory;
  }
}
