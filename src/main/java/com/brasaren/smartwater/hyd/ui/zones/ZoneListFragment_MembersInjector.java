/*
 * Sets the single hydViewModelFactory field on a ZoneListFragment. injectMembers resolves the
 * stored provider and passes the result to the static setter, which assigns the field.
 */
package com.brasaren.smartwater.hyd.ui.zones;

import com.brasaren.smartwater.base.ViewModelFactory;
import com.brasaren.smartwater.hyd.HydViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZoneListFragment_MembersInjector implements MembersInjector<ZoneListFragment> {
  private final Provider<ViewModelFactory<HydViewModel>> hydViewModelFactoryProvider;

  public ZoneListFragment_MembersInjector(
      Provider<ViewModelFactory<HydViewModel>> hydViewModelFactoryProvider) {
    this.hydViewModelFactoryProvider = hydViewModelFactoryProvider;
  }

  public static MembersInjector<ZoneListFragment> create(
      Provider<ViewModelFactory<HydViewModel>> hydViewModelFactoryProvider) {
    return new ZoneListFragment_MembersInjector(hydViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ZoneListFragment instance) {
    // The provider is asked on every injection; whether fragments share one factory depends on its
    // scope.
    injectHydViewModelFactory(instance, hydViewModelFactoryProvider.get());
  }

  public static void injectHydViewModelFactory(ZoneListFragment instance,
      ViewModelFactory<HydViewModel> hydViewModelFactory) {
    instance.hydViewModelFactory = hydViewModelFactory;
  }
}
