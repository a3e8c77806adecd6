/*
 * Supplies a DeviceDetailsOverviewFragment with the ViewModelFactory for
 * DeviceDetailsOverviewViewModel, which is held as a Provider until it is needed. injectMembers
 * calls the Provider's get on every call and passes the result to injectViewModelFactory, which
 * writes the fragment's viewModelFactory field directly.
 */
package com.brasaren.smartwater.hyd.ui.overview;

import com.brasaren.smartwater.base.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceDetailsOverviewFragment_MembersInjector implements MembersInjector<DeviceDetailsOverviewFragment> {
  private final Provider<ViewModelFactory<DeviceDetailsOverviewViewModel>> viewModelFactoryProvider;

  public DeviceDetailsOverviewFragment_MembersInjector(
      Provider<ViewModelFactory<DeviceDetailsOverviewViewModel>> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<DeviceDetailsOverviewFragment> create(
      Provider<ViewModelFactory<DeviceDetailsOverviewViewModel>> viewModelFactoryProvider) {
    return new DeviceDetailsOverviewFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(DeviceDetailsOverviewFragment instance) {
    // The fragment's field is unset until this runs, so injection must happen before the fragment
    // reads viewModelFactory.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(DeviceDetailsOverviewFragment instance,
      ViewModelFactory<DeviceDetailsOverviewViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
