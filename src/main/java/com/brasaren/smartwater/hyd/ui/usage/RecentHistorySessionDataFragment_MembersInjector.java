/*
 * Fills three ViewModelFactory fields on RecentHistorySessionDataFragment, typed to
 * UsageSessionDataViewModel, HydViewModel and OverviewViewModel from the overview package. Each
 * provider is stored at construction. injectMembers asks each provider for a factory in turn and
 * passes it to a static setter that assigns the matching field. The fragment thus gets its three
 * view models from separate factories.
 */
package com.brasaren.smartwater.hyd.ui.usage;

import com.brasaren.smartwater.base.ViewModelFactory;
import com.brasaren.smartwater.hyd.HydViewModel;
import com.brasaren.smartwater.hyd.ui.overview.OverviewViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecentHistorySessionDataFragment_MembersInjector implements MembersInjector<RecentHistorySessionDataFragment> {
  private final Provider<ViewModelFactory<UsageSessionDataViewModel>> viewModelFactoryProvider;

  /**
   * Kept apart from viewModelFactoryProvider because each ViewModelFactory is typed to one view
   * model class, so one factory cannot stand in for another.
   */
  private final Provider<ViewModelFactory<HydViewModel>> hydViewModelFactoryProvider;

  private final Provider<ViewModelFactory<OverviewViewModel>> overviewViewModelFactoryProvider;

  public RecentHistorySessionDataFragment_MembersInjector(
      Provider<ViewModelFactory<UsageSessionDataViewModel>> viewModelFactoryProvider,
      Provider<ViewModelFactory<HydViewModel>> hydViewModelFactoryProvider,
      Provider<ViewModelFactory<OverviewViewModel>> overviewViewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.hydViewModelFactoryProvider = hydViewModelFactoryProvider;
    this.overviewViewModelFactoryProvider = overviewViewModelFactoryProvider;
  }

  public static MembersInjector<RecentHistorySessionDataFragment> create(
      Provider<ViewModelFactory<UsageSessionDataViewModel>> viewModelFactoryProvider,
      Provider<ViewModelFactory<HydViewModel>> hydViewModelFactoryProvider,
      Provider<ViewModelFactory<OverviewViewModel>> overviewViewModelFactoryProvider) {
    return new RecentHistorySessionDataFragment_MembersInjector(viewModelFactoryProvider, hydViewModelFactoryProvider, overviewViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(RecentHistorySessionDataFragment instance) {
    // Three independent assignments. If one provider's get() throws, the fields already written
    // stay set and the later ones stay unset.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectHydViewModelFactory(instance, hydViewModelFactoryProvider.get());
    injectOverviewViewModelFactory(instance, overviewViewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(RecentHistorySessionDataFragment instance,
      ViewModelFactory<UsageSessionDataViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectHydViewModelFactory(RecentHistorySessionDataFragment instance,
      ViewModelFactory<HydViewModel> hydViewModelFactory) {
    instance.hydViewModelFactory = hydViewModelFactory;
  }

  /**
   * Like the other setters, a plain field assignment with no checks, so a null factory is stored
   * unchanged.
   */
  public static void injectOverviewViewModelFactory(RecentHistorySessionDataFragment instance,
      ViewModelFactory<OverviewViewModel> overviewViewModelFactory) {
    instance.overviewViewModelFactory = overviewViewModelFactory;
  }
}
