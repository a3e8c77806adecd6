/*
 * Injects a SensorListFragment with a factory for HydViewModel and one for SensorListViewModel.
 * The injector keeps the two providers unresolved until injectMembers, which asks each for its
 * value and hands it to a static setter. Each setter assigns the fragment field directly, so those
 * fields must be accessible within this package.
 */
package com.brasaren.smartwater.hyd.ui.sensors;

import com.brasaren.smartwater.base.ViewModelFactory;
import com.brasaren.smartwater.hyd.HydViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SensorListFragment_MembersInjector implements MembersInjector<SensorListFragment> {
  private final Provider<ViewModelFactory<HydViewModel>> hydViewModelFactoryProvider;

  private final Provider<ViewModelFactory<SensorListViewModel>> sensorListViewModelFactoryProvider;

  public SensorListFragment_MembersInjector(
      Provider<ViewModelFactory<HydViewModel>> hydViewModelFactoryProvider,
      Provider<ViewModelFactory<SensorListViewModel>> sensorListViewModelFactoryProvider) {
    this.hydViewModelFactoryProvider = hydViewModelFactoryProvider;
    this.sensorListViewModelFactoryProvider = sensorListViewModelFactoryProvider;
  }

  public static MembersInjector<SensorListFragment> create(
      Provider<ViewModelFactory<HydViewModel>> hydViewModelFactoryProvider,
      Provider<ViewModelFactory<SensorListViewModel>> sensorListViewModelFactoryProvider) {
    return new SensorListFragment_MembersInjector(hydViewModelFactoryProvider, sensorListViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SensorListFragment instance) {
    // The hyd factory is fetched and set before the sensor-list factory. Nothing prevents a second
    // call, which fetches both again and overwrites them.
    injectHydViewModelFactory(instance, hydViewModelFactoryProvider.get());
    injectSensorListViewModelFactory(instance, sensorListViewModelFactoryProvider.get());
  }

  public static void injectHydViewModelFactory(SensorListFragment instance,
      ViewModelFactory<HydViewModel> hydViewModelFactory) {
    instance.hydViewModelFactory = hydViewModelFactory;
  }

  /**
   * Static, so a single field can be set without an injector instance.
   */
  public static void injectSensorListViewModelFactory(SensorListFragment instance,
      ViewModelFactory<SensorListViewModel> sensorListViewModelFactory) {
    instance.sensorListViewModelFactory = sensorListViewModelFactory;
  }
}
