/*
 * Fills the two view-model factory fields of a SoilSensorThresholdsFragment after the fragment
 * already exists, as Dagger's MembersInjector requires. injectMembers reads each stored provider
 * once and hands the value to a static setter that assigns the fragment field directly, so those
 * fields must stay visible to this package. The static setters can also be called alone to set one
 * field. The fragment has no factories until injectMembers runs, so code reading the fields must
 * run after it.
 */
package com.brasaren.smartwater.hyd.ui.sensors;

import com.brasaren.smartwater.base.ViewModelFactory;
import com.brasaren.smartwater.hyd.ui.zones.ZoneViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SoilSensorThresholdsFragment_MembersInjector implements MembersInjector<SoilSensorThresholdsFragment> {
  private final Provider<ViewModelFactory<SoilSensorThresholdsViewModel>> soilSensorThresholdsViewModelFactoryProvider;

  private final Provider<ViewModelFactory<ZoneViewModel>> zoneViewModelFactoryProvider;

  public SoilSensorThresholdsFragment_MembersInjector(
      Provider<ViewModelFactory<SoilSensorThresholdsViewModel>> soilSensorThresholdsViewModelFactoryProvider,
      Provider<ViewModelFactory<ZoneViewModel>> zoneViewModelFactoryProvider) {
    this.soilSensorThresholdsViewModelFactoryProvider = soilSensorThresholdsViewModelFactoryProvider;
    this.zoneViewModelFactoryProvider = zoneViewModelFactoryProvider;
  }

  public static MembersInjector<SoilSensorThresholdsFragment> create(
      Provider<ViewModelFactory<SoilSensorThresholdsViewModel>> soilSensorThresholdsViewModelFactoryProvider,
      Provider<ViewModelFactory<ZoneViewModel>> zoneViewModelFactoryProvider) {
    return new SoilSensorThresholdsFragment_MembersInjector(soilSensorThresholdsViewModelFactoryProvider, zoneViewModelFactoryProvider);
  }

  /**
   * The soil-sensor factory is set before the zone factory. If instance is null, the first
   * provider is still queried and the first assignment then throws NullPointerException.
   */
  @Override
  public void injectMembers(SoilSensorThresholdsFragment instance) {
    injectSoilSensorThresholdsViewModelFactory(instance, soilSensorThresholdsViewModelFactoryProvider.get());
    injectZoneViewModelFactory(instance, zoneViewModelFactoryProvider.get());
  }

  public static void injectSoilSensorThresholdsViewModelFactory(
      SoilSensorThresholdsFragment instance,
      ViewModelFactory<SoilSensorThresholdsViewModel> soilSensorThresholdsViewModelFactory) {
    instance.soilSensorThresholdsViewModelFactory = soilSensorThresholdsViewModelFactory;
  }

  public static void injectZoneViewModelFactory(SoilSensorThresholdsFragment instance,
      ViewModelFactory<ZoneViewModel> zoneViewModelFactory) {
    instance.zoneViewModelFactory = zoneViewModelFactory;
  }
}
