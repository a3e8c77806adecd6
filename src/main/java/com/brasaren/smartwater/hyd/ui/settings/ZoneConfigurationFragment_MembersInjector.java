/*
 * Fills the single injectable field of a ZoneConfigurationFragment, its factory for HydViewModel,
 * from a Provider captured at construction. injectMembers pulls one value from that provider and
 * passes it to the static setter, which writes the field directly and so needs the field to be
 * visible within this package.
 */
package com.brasaren.smartwater.hyd.ui.settings;

import com.brasaren.smartwater.base.ViewModelFactory;
import com.brasaren.smartwater.hyd.HydViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZoneConfigurationFragment_MembersInjector implements MembersInjector<ZoneConfigurationFragment> {
  private final Provider<ViewModelFactory<HydViewModel>> hydViewModelFactoryProvider;

  public ZoneConfigurationFragment_MembersInjector(
      Provider<ViewModelFactory<HydViewModel>> hydViewModelFactoryProvider) {
    this.hydViewModelFactoryProvider = hydViewModelFactoryProvider;
  }

  public static MembersInjector<ZoneConfigurationFragment> create(
      Provider<ViewModelFactory<HydViewModel>> hydViewModelFactoryProvider) {
    return new ZoneConfigurationFragment_MembersInjector(hydViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ZoneConfigurationFragment instance) {
    // Calls get() anew on every injection, so repeated injections may or may not share one factory
    // object.
    injectHydViewModelFactory(instance, hydViewModelFactoryProvider.get());
  }

  public static void injectHydViewModelFactory(ZoneConfigurationFragment instance,
      ViewModelFactory<HydViewModel> hydViewModelFactory) {
    instance.hydViewModelFactory = hydViewModelFactory;
  }
}
