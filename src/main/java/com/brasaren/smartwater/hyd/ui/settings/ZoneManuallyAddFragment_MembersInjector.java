/*
 * Assigns a ZoneManuallyAddFragment its factory for ZoneViewModel, unlike the neighbouring
 * settings screens that receive a HydViewModel factory. injectMembers fetches a value from the
 * Provider stored at construction and hands it to the static setter.
 */
package com.brasaren.smartwater.hyd.ui.settings;

import com.brasaren.smartwater.base.ViewModelFactory;
import com.brasaren.smartwater.hyd.ui.zones.ZoneViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZoneManuallyAddFragment_MembersInjector implements MembersInjector<ZoneManuallyAddFragment> {
  private final Provider<ViewModelFactory<ZoneViewModel>> zoneViewModelFactoryProvider;

  public ZoneManuallyAddFragment_MembersInjector(
      Provider<ViewModelFactory<ZoneViewModel>> zoneViewModelFactoryProvider) {
    this.zoneViewModelFactoryProvider = zoneViewModelFactoryProvider;
  }

  public static MembersInjector<ZoneManuallyAddFragment> create(
      Provider<ViewModelFactory<ZoneViewModel>> zoneViewModelFactoryProvider) {
    return new ZoneManuallyAddFragment_MembersInjector(zoneViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ZoneManuallyAddFragment instance) {
    injectZoneViewModelFactory(instance, zoneViewModelFactoryProvider.get());
  }

  public static void injectZoneViewModelFactory(ZoneManuallyAddFragment instance,
      ViewModelFactory<ZoneViewModel> zoneViewModelFactory) {
    // Overwrites any earlier value, so injecting the same fragment twice leaves the factory from
    // the latest call.
    instance.zoneViewModelFactory = zoneViewModelFactory;
  }
}
