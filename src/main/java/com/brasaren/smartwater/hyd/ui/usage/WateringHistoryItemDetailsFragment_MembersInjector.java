/*
 * Gives WateringHistoryItemDetailsFragment two factories, typed to UsageSessionDataViewModel and
 * HydViewModel. That is the same pair RecentHistorySessionDataFragment receives, without the
 * overview factory. injectMembers draws a factory from each stored provider and hands it to the
 * matching static setter, which writes the fragment field directly.
 */
package com.brasaren.smartwater.hyd.ui.usage;

import com.brasaren.smartwater.base.ViewModelFactory;
import com.brasaren.smartwater.hyd.HydViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WateringHistoryItemDetailsFragment_MembersInjector implements MembersInjector<WateringHistoryItemDetailsFragment> {
  private final Provider<ViewModelFactory<UsageSessionDataViewModel>> viewModelFactoryProvider;

  private final Provider<ViewModelFactory<HydViewModel>> hydViewModelFactoryProvider;

  public WateringHistoryItemDetailsFragment_MembersInjector(
      Provider<ViewModelFactory<UsageSessionDataViewModel>> viewModelFactoryProvider,
      Provider<ViewModelFactory<HydViewModel>> hydViewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.hydViewModelFactoryProvider = hydViewModelFactoryProvider;
  }

  public static MembersInjector<WateringHistoryItemDetailsFragment> create(
      Provider<ViewModelFactory<UsageSessionDataViewModel>> viewModelFactoryProvider,
      Provider<ViewModelFactory<HydViewModel>> hydViewModelFactoryProvider) {
    return new WateringHistoryItemDetailsFragment_MembersInjector(viewModelFactoryProvider, hydViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(WateringHistoryItemDetailsFragment instance) {
    // The session data factory is set before the HydViewModel one. If the first provider throws,
    // the later field is left unset.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectHydViewModelFactory(instance, hydViewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(WateringHistoryItemDetailsFragment instance,
      ViewModelFactory<UsageSessionDataViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Public and static, so the field can be set without this injector. The fragment field must be
   * visible from this package for the assignment to compile.
   */
  public static void injectHydViewModelFactory(WateringHistoryItemDetailsFragment instance,
      ViewModelFactory<HydViewModel> hydViewModelFactory) {
    instance.hydViewModelFactory = hydViewModelFactory;
  }
}
