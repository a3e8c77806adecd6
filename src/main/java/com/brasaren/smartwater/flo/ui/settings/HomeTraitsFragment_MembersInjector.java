/*
 * Injects a ViewModelFactory<HomeTraitsViewModel> into the viewModelFactory field of a
 * HomeTraitsFragment. injectMembers takes one value from the stored provider and passes it to the
 * static injectViewModelFactory, which a caller can also invoke with its own factory.
 */
package com.brasaren.smartwater.flo.ui.settings;

import com.brasaren.smartwater.base.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeTraitsFragment_MembersInjector implements MembersInjector<HomeTraitsFragment> {
  private final Provider<ViewModelFactory<HomeTraitsViewModel>> viewModelFactoryProvider;

  public HomeTraitsFragment_MembersInjector(
      Provider<ViewModelFactory<HomeTraitsViewModel>> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<HomeTraitsFragment> create(
      Provider<ViewModelFactory<HomeTraitsViewModel>> viewModelFactoryProvider) {
    return new HomeTraitsFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(HomeTraitsFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(HomeTraitsFragment instance,
      ViewModelFactory<HomeTraitsViewModel> viewModelFactory) {
    // A second injection simply overwrites the field with the newer provider value.
    instance.viewModelFactory = viewModelFactory;
  }
}
