/*
 * Completes a SeasonalAdjustmentsFragment by writing two view-model factories into it: one for
 * SeasonalAdjustmentsViewModel, stored in the field seasonalAdjustsViewModelFactory, and one for
 * HydViewModel. The provider for each is fixed when the injector is built. injectMembers queries
 * them and passes the results to the matching static setters, which assign the fields without any
 * check.
 */
package com.brasaren.smartwater.hyd.ui.settings;

import com.brasaren.smartwater.base.ViewModelFactory;
import com.brasaren.smartwater.hyd.HydViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SeasonalAdjustmentsFragment_MembersInjector implements MembersInjector<SeasonalAdjustmentsFragment> {
  private final Provider<ViewModelFactory<SeasonalAdjustmentsViewModel>> seasonalAdjustsViewModelFactoryProvider;

  private final Provider<ViewModelFactory<HydViewModel>> hydViewModelFactoryProvider;

  public SeasonalAdjustmentsFragment_MembersInjector(
      Provider<ViewModelFactory<SeasonalAdjustmentsViewModel>> seasonalAdjustsViewModelFactoryProvider,
      Provider<ViewModelFactory<HydViewModel>> hydViewModelFactoryProvider) {
    this.seasonalAdjustsViewModelFactoryProvider = seasonalAdjustsViewModelFactoryProvider;
    this.hydViewModelFactoryProvider = hydViewModelFactoryProvider;
  }

  public static MembersInjector<SeasonalAdjustmentsFragment> create(
      Provider<ViewModelFactory<SeasonalAdjustmentsViewModel>> seasonalAdjustsViewModelFactoryProvider,
      Provider<ViewModelFactory<HydViewModel>> hydViewModelFactoryProvider) {
    return new SeasonalAdjustmentsFragment_MembersInjector(seasonalAdjustsViewModelFactoryProvider, hydViewModelFactoryProvider);
  }

  /**
   * The seasonal factory is resolved and assigned before the Hyd factory, so a failure in the Hyd
   * provider still leaves the seasonal field set. Each call reads both providers again.
   */
  @Override
  public void injectMembers(SeasonalAdjustmentsFragment instance) {
    injectSeasonalAdjustsViewModelFactory(instance, seasonalAdjustsViewModelFactoryProvider.get());
    injectHydViewModelFactory(instance, hydViewModelFactoryProvider.get());
  }

  public static void injectSeasonalAdjustsViewModelFactory(SeasonalAdjustmentsFragment instance,
      ViewModelFactory<SeasonalAdjustmentsViewModel> seasonalAdjustsViewModelFactory) {
    instance.seasonalAdjustsViewModelFactory = seasonalAdjustsViewModelFactory;
  }

  public static void injectHydViewModelFactory(SeasonalAdjustmentsFragment instance,
      ViewModelFactory<HydViewModel> hydViewModelFactory) {
    instance.hydViewModelFactory = hydViewModelFactory;
  }
}
