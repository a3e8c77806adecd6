/*
 * Fills the viewModelFactory field of an already constructed ValveSleepModeFragment with a
 * ViewModelFactory<FloViewModel> taken from a held provider. injectMembers fetches that value and
 * passes it to the static injectViewModelFactory, which a caller holding a factory can also use
 * directly.
 */
package com.brasaren.smartwater.flo.ui.overview;

import com.brasaren.smartwater.base.ViewModelFactory;
import com.brasaren.smartwater.flo.FloViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ValveSleepModeFragment_MembersInjector implements MembersInjector<ValveSleepModeFragment> {
  private final Provider<ViewModelFactory<FloViewModel>> viewModelFactoryProvider;

  public ValveSleepModeFragment_MembersInjector(
      Provider<ViewModelFactory<FloViewModel>> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ValveSleepModeFragment> create(
      Provider<ViewModelFactory<FloViewModel>> viewModelFactoryProvider) {
    return new ValveSleepModeFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ValveSleepModeFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(ValveSleepModeFragment instance,
      ViewModelFactory<FloViewModel> viewModelFactory) {
    // A plain field write, so the fragment's field must not be private, and a second injection
    // overwrites the first value.
    instance.viewModelFactory = viewModelFactory;
  }
}
