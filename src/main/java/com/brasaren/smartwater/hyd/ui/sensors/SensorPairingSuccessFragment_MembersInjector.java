/*
 * Injects a SensorPairingSuccessFragment with a factory for its own SensorPairingSuccessViewModel
 * and a factory for ZoneViewModel from the zones package. create stores the two providers
 * unresolved. injectMembers resolves them in that order and hands each value to a static setter
 * that assigns the matching fragment field directly, so those fields must be accessible from this
 * package. Both fields are set only once injectMembers has run.
 */
package com.brasaren.smartwater.hyd.ui.sensors;

import com.brasaren.smartwater.base.ViewModelFactory;
import com.brasaren.smartwater.hyd.ui.zones.ZoneViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SensorPairingSuccessFragment_MembersInjector implements MembersInjector<SensorPairingSuccessFragment> {
  private final Provider<ViewModelFactory<SensorPairingSuccessViewModel>> sensorPairingSuccessViewModelFactoryProvider;

  /**
   * This factory comes from another UI package, so the fragment depends on a zones view model
   * factory as well as a sensors one.
   */
  private final Provider<ViewModelFactory<ZoneViewModel>> zoneViewModelFactoryProvider;

  public SensorPairingSuccessFragment_MembersInjector(
      Provider<ViewModelFactory<SensorPairingSuccessViewModel>> sensorPairingSuccessViewModelFactoryProvider,
      Provider<ViewModelFactory<ZoneViewModel>> zoneViewModelFactoryProvider) {
    this.sensorPairingSuccessViewModelFactoryProvider = sensorPairingSuccessViewModelFactoryProvider;
    this.zoneViewModelFactoryProvider = zoneViewModelFactoryProvider;
  }

  public static MembersInjector<SensorPairingSuccessFragment> create(
      Provider<ViewModelFactory<SensorPairingSuccessViewModel>> sensorPairingSuccessViewModelFactoryProvider,
      Provider<ViewModelFactory<ZoneViewModel>> zoneViewModelFactoryProvider) {
    return new SensorPairingSuccessFragment_MembersInjector(sensorPairingSuccessViewModelFactoryProvider, zoneViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SensorPairingSuccessFragment instance) {
    injectSensorPairingSuccessViewModelFactory(instance, sensorPairingSuccessViewModelFactoryProvider.get());
    injectZoneViewModelFactory(instance, zoneViewModelFactoryProvider.get());
  }

  public static void injectSensorPairingSuccessViewModelFactory(
      SensorPairingSuccessFragment instance,
      ViewModelFactory<SensorPairingSuccessViewModel> sensorPairingSuccessViewModelFactory) {
    instance.sensorPairingSuccessViewModelFactory = sensorPairingSuccessViewModelFactory;
  }

  /**
   * Can be called on its own to set just the zone factory, without resolving the other provider.
   */
  public static void injectZoneViewModelFactory(SensorPairingSuccessFragment instance,
      ViewModelFactory<ZoneViewModel> zoneViewModelFactory) {
    instance.zoneViewModelFactory = zoneViewModelFactory;
  }
}
