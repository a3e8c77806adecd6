/*
 * Sets three view-model factory fields on a ZoneFragment, covering ZoneViewModel, HydViewModel and
 * OverviewViewModel. The providers are captured when the injector is built, and each injectMembers
 * call resolves all three. Each result is passed to a static setter that writes one
 * package-visible field. The setters can also be invoked individually.
 */
package com.brasaren.smartwater.hyd.ui.zones;

import com.brasaren.smartwater.base.ViewModelFactory;
import com.brasaren.smartwater.hyd.HydViewModel;
import com.brasaren.smartwater.hyd.ui.overview.OverviewViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZoneFragment_MembersInjector implements MembersInjector<ZoneFragment> {
  /**
   * Held unresolved; queried once per fragment that goes through injectMembers.
   */
  private final Provider<ViewModelFactory<ZoneViewModel>> zoneViewModelFactoryProvider;

  private final Provider<ViewModelFactory<HydViewModel>> hydViewModelFactoryProvider;

  private final Provider<ViewModelFactory<OverviewViewModel>> overviewViewModelFactoryProvider;

  public ZoneFragment_MembersInjector(
      Provider<ViewModelFactory<ZoneViewModel>> zoneViewModelFactoryProvider,
      Provider<ViewModelFactory<HydViewModel>> hydViewModelFactoryProvider,
      Provider<ViewModelFactory<OverviewViewModel>> overviewViewModelFactoryProvider) {
    this.zoneViewModelFactoryProvider = zoneViewModelFactoryProvider;
    this.hydViewModelFactoryProvider = hydViewModelFactoryProvider;
    this.overviewViewModelFactoryProvider = overviewViewModelFactoryProvider;
  }

  public static MembersInjector<ZoneFragment> create(
      Provider<ViewModelFactory<ZoneViewModel>> zoneViewModelFactoryProvider,
      Provider<ViewModelFactory<HydViewModel>> hydViewModelFactoryProvider,
      Provider<ViewModelFactory<OverviewViewModel>> overviewViewModelFactoryProvider) {
    return new ZoneFragment_MembersInjector(zoneViewModelFactoryProvider, hydViewModelFactoryProvider, overviewViewModelFactoryProvider);
  }

  /**
   * The order is zone, hyd, then overview. An exception from any provider leaves the later fields
   * empty on this fragment.
   */
  @Override
  public void injectMembers(ZoneFragment instance) {
    injectZoneViewModelFactory(instance, zoneViewModelFactoryProvider.get());
    injectHydViewModelFactory(instance, hydViewModelFactoryProvider.get());
    injectOverviewViewModelFactory(instance, overviewViewModelFactoryProvider.get());
  }

  public static void injectZoneViewModelFactory(ZoneFragment instance,
      ViewModelFactory<ZoneViewModel> zoneViewModelFactory) {
    instance.zoneViewModelFactory = zoneViewModelFactory;
  }

  public static void injectHydViewModelFactory(ZoneFragment instance,
      ViewModelFactory<HydViewModel> hydViewModelFactory) {
    instance.hydViewModelFactory = hydViewModelFactory;
  }

  /**
   * Direct field write, so overviewViewModelFactory on the fragment must remain non-private and
   * visible to this package.
   */
  public static void injectOverviewViewModelFactory(ZoneFragment instance,
      ViewModelFactory<OverviewViewModel> overviewViewModelFactory) {
    instance.overviewViewModelFactory = overviewViewModelFactory;
  }
}
