/*
 * Gives a WeatherStationFragment the same kind of factory as the WeatherFragment injector: a
 * ViewModelFactory for SeasonalAdjustmentsViewModel. The factory is read from a single provider
 * during injectMembers and assigned straight to the fragment's seasonalAdjustsViewModelFactory
 * field.
 */
package com.brasaren.smartwater.hyd.ui.settings;

import com.brasaren.smartwater.base.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WeatherStationFragment_MembersInjector implements MembersInjector<WeatherStationFragment> {
  private final Provider<ViewModelFactory<SeasonalAdjustmentsViewModel>> seasonalAdjustsViewModelFactoryProvider;

  public WeatherStationFragment_MembersInjector(
      Provider<ViewModelFactory<SeasonalAdjustmentsViewModel>> seasonalAdjustsViewModelFactoryProvider) {
    this.seasonalAdjustsViewModelFactoryProvider = seasonalAdjustsViewModelFactoryProvider;
  }

  public static MembersInjector<WeatherStationFragment> create(
      Provider<ViewModelFactory<SeasonalAdjustmentsViewModel>> seasonalAdjustsViewModelFactoryProvider) {
    return new WeatherStationFragment_MembersInjector(seasonalAdjustsViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(WeatherStationFragment instance) {
    injectSeasonalAdjustsViewModelFactory(instance, seasonalAdjustsViewModelFactoryProvider.get());
  }

  /**
   * The fragment field must be visible from this package because it is written directly. A null
   * fragment throws NullPointerException, while a null factory is stored without complaint.
   */
  public static void injectSeasonalAdjustsViewModelFactory(WeatherStationFragment instance,
      ViewModelFactory<SeasonalAdjustmentsViewModel> seasonalAdjustsViewModelFactory) {
    instance.seasonalAdjustsViewModelFactory = seasonalAdjustsViewModelFactory;
  }
}
