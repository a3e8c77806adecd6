/*
 * Injects a SensorDetailsFragment with two view model factories, one for its own
 * SensorDetailsViewModel and one for HydViewModel. A Dagger component creates the injector through
 * create with unresolved providers, then calls injectMembers. That call resolves each provider and
 * stores the result through a static setter that writes the fragment field directly. The fields
 * need to be package-visible for those assignments.
 */
package com.brasaren.smartwater.hyd.ui.sensors;

import com.brasaren.smartwater.base.ViewModelFactory;
import com.brasaren.smartwater.hyd.HydViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SensorDetailsFragment_MembersInjector implements MembersInjector<SensorDetailsFragment> {
  private final Provider<ViewModelFactory<SensorDetailsViewModel>> sensorDetailsViewModelFactoryProvider;

  private final Provider<ViewModelFactory<HydViewModel>> hydViewModelFactoryProvider;

  public SensorDetailsFragment_MembersInjector(
      Provider<ViewModelFactory<SensorDetailsViewModel>> sensorDetailsViewModelFactoryProvider,
      Provider<ViewModelFactory<HydViewModel>> hydViewModelFactoryProvider) {
    this.sensorDetailsViewModelFactoryProvider = sensorDetailsViewModelFactoryProvider;
    this.hydViewModelFactoryProvider = hydViewModelFactoryProvider;
  }

  public static MembersInjector<SensorDetailsFragment> create(
      Provider<ViewModelFactory<SensorDetailsViewModel>> sensorDetailsViewModelFactoryProvider,
      Provider<ViewModelFactory<HydViewModel>> hydViewModelFactoryProvider) {
    return new SensorDetailsFragment_MembersInjector(sensorDetailsViewModelFactoryProvider, hydViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SensorDetailsFragment instance) {
    // The sensor-details factory is resolved and assigned before the hyd factory, and each call
    // repeats both lookups.
    injectSensorDetailsViewModelFactory(instance, sensorDetailsViewModelFactoryProvider.get());
    injectHydViewModelFactory(instance, hydViewModelFactoryProvider.get());
  }

  public static void injectSensorDetailsViewModelFactory(SensorDetailsFragment instance,
      ViewModelFactory<SensorDetailsViewModel> sensorDetailsViewModelFactory) {
    instance.sensorDetailsViewModelFactory = sensorDetailsViewModelFactory;
  }

  /**
   * Usable on its own when only the HydViewModel factory needs setting.
   */
  public static void injectHydViewModelFactory(SensorDetailsFragment instance,
      ViewModelFactory<HydViewModel> hydViewModelFactory) {
    instance.hydViewModelFactory = hydViewModelFactory;
  }
}
