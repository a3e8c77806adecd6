/*
 * Injects a SensorHistoryFragment with a factory for SensorDetailsViewModel and a factory for
 * SensorHistoryViewModel. create wraps both providers, and injectMembers resolves them and assigns
 * each result through a static setter that writes the matching fragment field. Those fields
 * therefore have to be visible from this package. The fragment can rely on both fields only after
 * injectMembers has returned.
 */
package com.brasaren.smartwater.hyd.ui.sensors;

import com.brasaren.smartwater.base.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SensorHistoryFragment_MembersInjector implements MembersInjector<SensorHistoryFragment> {
  /**
   * This is the same view model type that SensorDetailsFragment_MembersInjector injects, so both
   * fragments receive a factory for SensorDetailsViewModel.
   */
  private final Provider<ViewModelFactory<SensorDetailsViewModel>> sensorDetailsViewModelFactoryProvider;

  private final Provider<ViewModelFactory<SensorHistoryViewModel>> sensorHistoryViewModelFactoryProvider;

  public SensorHistoryFragment_MembersInjector(
      Provider<ViewModelFactory<SensorDetailsViewModel>> sensorDetailsViewModelFactoryProvider,
      Provider<ViewModelFactory<SensorHistoryViewModel>> sensorHistoryViewModelFactoryProvider) {
    this.sensorDetailsViewModelFactoryProvider = sensorDetailsViewModelFactoryProvider;
    this.sensorHistoryViewModelFactoryProvider = sensorHistoryViewModelFactoryProvider;
  }

  public static MembersInjector<SensorHistoryFragment> create(
      Provider<ViewModelFactory<SensorDetailsViewModel>> sensorDetailsViewModelFactoryProvider,
      Provider<ViewModelFactory<SensorHistoryViewModel>> sensorHistoryViewModelFactoryProvider) {
    return new SensorHistoryFragment_MembersInjector(sensorDetailsViewModelFactoryProvider, sensorHistoryViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SensorHistoryFragment instance) {
    // The details factory is set first, then the history factory. A repeated call fetches both
    // again and overwrites the fields.
    injectSensorDetailsViewModelFactory(instance, sensorDetailsViewModelFactoryProvider.get());
    injectSensorHistoryViewModelFactory(instance, sensorHistoryViewModelFactoryProvider.get());
  }

  public static void injectSensorDetailsViewModelFactory(SensorHistoryFragment instance,
      ViewModelFactory<SensorDetailsViewModel> sensorDetailsViewModelFactory) {
    instance.sensorDetailsViewModelFactory = sensorDetailsViewModelFactory;
  }

  public static void injectSensorHistoryViewModelFactory(SensorHistoryFragment instance,
      ViewModelFactory<SensorHistoryViewModel> sensorHistoryViewModelFactory) {
    instance.sensorHistoryViewModelFactory = sensorHistoryViewModelFactory;
  }
}
