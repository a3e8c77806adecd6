/*
 * Gives a ReconnectDeviceFragment its FloViewModel factory by writing the factory straight into
 * the fragment's viewModelFactory field rather than through a constructor. The fragment has to go
 * through injectMembers, or through the static injectViewModelFactory, before it reads that field.
 */
package com.brasaren.smartwater.flo.ui.settings;

import com.brasaren.smartwater.base.ViewModelFactory;
import com.brasaren.smartwater.flo.FloViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReconnectDeviceFragment_MembersInjector implements MembersInjector<ReconnectDeviceFragment> {
  private final Provider<ViewModelFactory<FloViewModel>> viewModelFactoryProvider;

  public ReconnectDeviceFragment_MembersInjector(
      Provider<ViewModelFactory<FloViewModel>> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ReconnectDeviceFragment> create(
      Provider<ViewModelFactory<FloViewModel>> viewModelFactoryProvider) {
    return new ReconnectDeviceFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ReconnectDeviceFragment instance) {
    // The provider is asked again on every call, so whether two fragments share one factory
    // depends on how that provider is scoped.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(ReconnectDeviceFragment instance,
      ViewModelFactory<FloViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
