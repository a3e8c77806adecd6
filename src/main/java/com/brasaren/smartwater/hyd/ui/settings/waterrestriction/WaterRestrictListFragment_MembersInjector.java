/*
 * Equips a WaterRestrictListFragment with the same pair of factories as the add-or-update screen,
 * one for HydViewModel and one for WaterRestrictViewModel. Providers are captured once by the
 * constructor or create and resolved on each injectMembers call. The values are then written into
 * the fragment through per-field static setters that can also be used independently.
 */
package com.brasaren.smartwater.hyd.ui.settings.waterrestriction;

import com.brasaren.smartwater.base.ViewModelFactory;
import com.brasaren.smartwater.hyd.HydViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WaterRestrictListFragment_MembersInjector implements MembersInjector<WaterRestrictListFragment> {
  private final Provider<ViewModelFactory<HydViewModel>> hydViewModelFactoryProvider;

  private final Provider<ViewModelFactory<WaterRestrictViewModel>> waterRestrictViewModelFactoryProvider;

  public WaterRestrictListFragment_MembersInjector(
      Provider<ViewModelFactory<HydViewModel>> hydViewModelFactoryProvider,
      Provider<ViewModelFactory<WaterRestrictViewModel>> waterRestrictViewModelFactoryProvider) {
    this.hydViewModelFactoryProvider = hydViewModelFactoryProvider;
    this.waterRestrictViewModelFactoryProvider = waterRestrictViewModelFactoryProvider;
  }

  public static MembersInjector<WaterRestrictListFragment> create(
      Provider<ViewModelFactory<HydViewModel>> hydViewModelFactoryProvider,
      Provider<ViewModelFactory<WaterRestrictViewModel>> waterRestrictViewModelFactoryProvider) {
    return new WaterRestrictListFragment_MembersInjector(hydViewModelFactoryProvider, waterRestrictViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(WaterRestrictListFragment instance) {
    // Resolved in sequence, HydViewModel first. Each get() happens at injection time, so the
    // fragment holds whatever the providers return when it is injected.
    injectHydViewModelFactory(instance, hydViewModelFactoryProvider.get());
    injectWaterRestrictViewModelFactory(instance, waterRestrictViewModelFactoryProvider.get());
  }

  public static void injectHydViewModelFactory(WaterRestrictListFragment instance,
      ViewModelFactory<HydViewModel> hydViewModelFactory) {
    instance.hydViewModelFactory = hydViewModelFactory;
  }

  /**
   * Replaces any earlier value on the fragment, so a second injection leaves the newer factory in
   * place.
   */
  public static void injectWaterRestrictViewModelFactory(WaterRestrictListFragment instance,
      ViewModelFactory<WaterRestrictViewModel> waterRestrictViewModelFactory) {
    instance.waterRestrictViewModelFactory = waterRestrictViewModelFactory;
  }
}
