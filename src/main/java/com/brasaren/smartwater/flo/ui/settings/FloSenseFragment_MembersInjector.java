/*
 * Sets the viewModelFactory field of a FloSenseFragment to a ViewModelFactory<FloViewModel>. The
 * provider is stored on construction, resolved in injectMembers, and the result is handed to the
 * static injectViewModelFactory, which performs the field write.
 */
package com.brasaren.smartwater.flo.ui.settings;

import com.brasaren.smartwater.base.ViewModelFactory;
import com.brasaren.smartwater.flo.FloViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FloSenseFragment_MembersInjector implements MembersInjector<FloSenseFragment> {
  private final Provider<ViewModelFactory<FloViewModel>> viewModelFactoryProvider;

  public FloSenseFragment_MembersInjector(
      Provider<ViewModelFactory<FloViewModel>> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<FloSenseFragment> create(
      Provider<ViewModelFactory<FloViewModel>> viewModelFactoryProvider) {
    return new FloSenseFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(FloSenseFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(FloSenseFragment instance,
      ViewModelFactory<FloViewModel> viewModelFactory) {
    // Needs the fragment field to be non-private, since it is assigned from this separate class.
    instance.viewModelFactory = viewModelFactory;
  }
}
