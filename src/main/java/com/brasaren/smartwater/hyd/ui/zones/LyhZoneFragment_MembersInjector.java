/*
 * Sets three view-model factory fields on a LyhZoneFragment, covering ZoneViewModel, HydViewModel
 * and OverviewViewModel. The providers are captured when the injector is built, and each
 * injectMembers call resolves all three. Each result is passed to a static setter that assigns one
 * package-visible field. The setters can also be used alone to fill a single field.
 */
package com.brasaren.smartwater.hyd.ui.zones;

import com.brasaren.smartwater.base.ViewModelFactory;
import com.brasaren.smartwater.hyd.HydViewModel;
import com.brasaren.smartwater.hyd.ui.overview.OverviewViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LyhZoneFragment_MembersInjector implements MembersInjector<LyhZoneFragment> {
  /**
   * Stored unresolved; get is called only during injectMembers, once per injected fragment.
   */
  private final Provider<ViewModelFactory<ZoneViewModel>> zoneViewModelFactoryProvider;

  private final Provider<ViewModelFactory<HydViewModel>> hydViewModelFactoryProvider;

  private final Provider<ViewModelFactory<OverviewViewModel>> overviewViewModelFactoryProvider;

  public LyhZoneFragment_MembersInjector(
      Provider<ViewModelFactory<ZoneViewModel>> zoneViewModelFactoryProvider,
      Provider<ViewModelFactory<HydViewModel>> hydViewModelFactoryProvider,
      Provider<ViewModelFactory<OverviewViewModel>> overviewViewModelFactoryProvider) {
    this.zoneViewModelFactoryProvider = zoneViewModelFactoryProvider;
    this.hydViewModelFactoryProvider = hydViewModelFactoryProvider;
    this.overviewViewModelFactoryProvider = overviewViewModelFactoryProvider;
  }

  public static MembersInjector<LyhZoneFragment> create(
      Provider<ViewModelFactory<ZoneViewModel>> zoneViewModelFactoryProvider,
      Provider<ViewModelFactory<HydViewModel>> hydViewModelFactoryProvider,
      Provider<ViewModelFactory<OverviewViewModel>> overviewViewModelFactoryProvider) {
    return new LyhZoneFragment_MembersInjector(zoneViewModelFactoryProvider, hydViewModelFactoryProvider, overviewViewModelFactoryProvider);
  }

  /**
   * Fields are assigned in the order zone, hyd, overview. An exception from one provider leaves
   * the later fields unset on this fragment.
   */
  @Override
  public void injectMembers(LyhZoneFragment instance) {
    injectZoneViewModelFactory(instance, zoneViewModelFactoryProvider.get());
    injectHydViewModelFactory(instance, hydViewModelFactoryProvider.get());
    injectOverviewViewModelFactory(instance, overviewViewModelFactoryProvider.get());
  }

  public static void injectZoneViewModelFactory(LyhZoneFragment instance,
      ViewModelFactory<ZoneViewModel> zoneViewModelFactory) {
    instance.zoneViewModelFactory = zoneViewModelFactory;
  }

  public static void injectHydViewModelFactory(LyhZoneFragment instance,
      ViewModelFactory<HydViewModel> hydViewModelFactory) {
    instance.hydViewModelFactory = hydViewModelFactory;
  }

  /**
   * Writes straight into the fragment, so the overviewViewModelFactory field must stay non-private
   * and reachable from this package.
   */
  public static void injectOverviewViewModelFactory(LyhZoneFragment instance,
      ViewModelFactory<OverviewViewModel> overviewViewModelFactory) {
    instance.overviewViewModelFactory = overviewViewModelFactory;
  }
}
