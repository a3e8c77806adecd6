/*
 * Sets the SeasonalAdjustmentsViewModel factory on a WeatherFragment. injectMembers asks the one
 * stored provider for a factory, and injectSeasonalAdjustsViewModelFactory writes it into the
 * fragment field of the same name.
 */
package com.brasaren.smartwater.hyd.ui.settings;

import com.brasaren.smartwater.base.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WeatherFragment_MembersInjector implements MembersInjector<WeatherFragment> {
  private final Provider<ViewModelFactory<SeasonalAdjustmentsViewModel>> seasonalAdjustsViewModelFactoryProvider;

  public WeatherFragment_MembersInjector(
      Provider<ViewModelFactory<SeasonalAdjustmentsViewModel>> seasonalAdjustsViewModelFactoryProvider) {
    this.seasonalAdjustsViewModelFactoryProvider = seasonalAdjustsViewModelFactoryProvider;
  }

  public static MembersInjector<WeatherFragment> create(
      Provider<ViewModelFactory<SeasonalAdjustmentsViewModel>> seasonalAdjustsViewModelFactoryProvider) {
    return new WeatherFragment_MembersInjector(seasonalAdjustsViewModelFactoryProvider);
  }

  /**
   * Each call reads the provider afresh, so injecting the fragment again overwrites the field with
   * whatever the provider returns at that moment.
   */
  @Override
  public void injectMembers(WeatherFragment instance) {
    injectSeasonalAdjustsViewModelFactory(instance, seasonalAdjustsViewModelFactoryProvider.get());
  }

  public static void injectSeasonalAdjustsViewModelFactory(WeatherFragment instance,
      ViewModelFactory<SeasonalAdjustmentsViewModel> seasonalAdjustsViewModelFactory) {
    instance.seasonalAdjustsViewModelFactory = seasonalAdjustsViewModelFactory;
  }
}
