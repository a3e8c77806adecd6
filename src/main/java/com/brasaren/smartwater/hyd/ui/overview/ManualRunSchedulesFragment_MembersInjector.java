/*
 * Supplies a ManualRunSchedulesFragment with two view model factories, one for HydViewModel and
 * one for ScheduleListViewModel. Both Providers are kept from construction. injectMembers asks
 * each Provider for a value and hands it to its own static setter, the hyd factory first and the
 * schedule list factory second. Each setter writes one fragment field directly, so those fields
 * must not be private.
 */
package com.brasaren.smartwater.hyd.ui.overview;

import com.brasaren.smartwater.base.ViewModelFactory;
import com.brasaren.smartwater.hyd.HydViewModel;
import com.brasaren.smartwater.hyd.ui.schedules.ScheduleListViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ManualRunSchedulesFragment_MembersInjector implements MembersInjector<ManualRunSchedulesFragment> {
  private final Provider<ViewModelFactory<HydViewModel>> hydViewModelFactoryProvider;

  private final Provider<ViewModelFactory<ScheduleListViewModel>> scheduleListViewModelFactoryProvider;

  public ManualRunSchedulesFragment_MembersInjector(
      Provider<ViewModelFactory<HydViewModel>> hydViewModelFactoryProvider,
      Provider<ViewModelFactory<ScheduleListViewModel>> scheduleListViewModelFactoryProvider) {
    this.hydViewModelFactoryProvider = hydViewModelFactoryProvider;
    this.scheduleListViewModelFactoryProvider = scheduleListViewModelFactoryProvider;
  }

  public static MembersInjector<ManualRunSchedulesFragment> create(
      Provider<ViewModelFactory<HydViewModel>> hydViewModelFactoryProvider,
      Provider<ViewModelFactory<ScheduleListViewModel>> scheduleListViewModelFactoryProvider) {
    return new ManualRunSchedulesFragment_MembersInjector(hydViewModelFactoryProvider, scheduleListViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ManualRunSchedulesFragment instance) {
    // Every injectMembers call reads both Providers again and overwrites whatever the fragment
    // held before.
    injectHydViewModelFactory(instance, hydViewModelFactoryProvider.get());
    injectScheduleListViewModelFactory(instance, scheduleListViewModelFactoryProvider.get());
  }

  public static void injectHydViewModelFactory(ManualRunSchedulesFragment instance,
      ViewModelFactory<HydViewModel> hydViewModelFactory) {
    instance.hydViewModelFactory = hydViewModelFactory;
  }

  public static void injectScheduleListViewModelFactory(ManualRunSchedulesFragment instance,
      ViewModelFactory<ScheduleListViewModel> scheduleListViewModelFactory) {
    instance.scheduleListViewModelFactory = scheduleListViewModelFactory;
  }
}
