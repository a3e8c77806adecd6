/*
 * Fills three view model factory fields of a ScheduleListFragment: for ScheduleListViewModel,
 * HydViewModel, and OverviewViewModel, the last imported from the overview package. The
 * constructor or create() captures the providers. injectMembers() resolves them one after another
 * in that order and passes each result to a static setter that writes the field. Because the
 * setters are public and static, callers can inject a single factory without building this
 * injector.
 */
package com.brasaren.smartwater.hyd.ui.schedules;

import com.brasaren.smartwater.base.ViewModelFactory;
import com.brasaren.smartwater.hyd.HydViewModel;
import com.brasaren.smartwater.hyd.ui.overview.OverviewViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScheduleListFragment_MembersInjector implements MembersInjector<ScheduleListFragment> {
  private final Provider<ViewModelFactory<ScheduleListViewModel>> scheduleListViewModelFactoryProvider;

  private final Provider<ViewModelFactory<HydViewModel>> hydViewModelFactoryProvider;

  /**
   * Brings in a factory for a view model from the overview package, so this fragment can build it
   * alongside its own list view model.
   */
  private final Provider<ViewModelFactory<OverviewViewModel>> overviewViewModelFactoryProvider;

  public ScheduleListFragment_MembersInjector(
      Provider<ViewModelFactory<ScheduleListViewModel>> scheduleListViewModelFactoryProvider,
      Provider<ViewModelFactory<HydViewModel>> hydViewModelFactoryProvider,
      Provider<ViewModelFactory<OverviewViewModel>> overviewViewModelFactoryProvider) {
    this.scheduleListViewModelFactoryProvider = scheduleListViewModelFactoryProvider;
    this.hydViewModelFactoryProvider = hydViewModelFactoryProvider;
    this.overviewViewModelFactoryProvider = overviewViewModelFactoryProvider;
  }

  public static MembersInjector<ScheduleListFragment> create(
      Provider<ViewModelFactory<ScheduleListViewModel>> scheduleListViewModelFactoryProvider,
      Provider<ViewModelFactory<HydViewModel>> hydViewModelFactoryProvider,
      Provider<ViewModelFactory<OverviewViewModel>> overviewViewModelFactoryProvider) {
    return new ScheduleListFragment_MembersInjector(scheduleListViewModelFactoryProvider, hydViewModelFactoryProvider, overviewViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ScheduleListFragment instance) {
    injectScheduleListViewModelFactory(instance, scheduleListViewModelFactoryProvider.get());
    injectHydViewModelFactory(instance, hydViewModelFactoryProvider.get());
    // Last of the three. If an earlier provider throws, this field is not touched.
    injectOverviewViewModelFactory(instance, overviewViewModelFactoryProvider.get());
  }

  public static void injectScheduleListViewModelFactory(ScheduleListFragment instance,
      ViewModelFactory<ScheduleListViewModel> scheduleListViewModelFactory) {
    instance.scheduleListViewModelFactory = scheduleListViewModelFactory;
  }

  public static void injectHydViewModelFactory(ScheduleListFragment instance,
      ViewModelFactory<HydViewModel> hydViewModelFactory) {
    instance.hydViewModelFactory = hydViewModelFactory;
  }

  public static void injectOverviewViewModelFactory(ScheduleListFragment instance,
      ViewModelFactory<OverviewViewModel> overviewViewModelFactory) {
    // Overwrites any factory the fragment already holds.
    instance.overviewViewModelFactory = overviewViewModelFactory;
  }
}
