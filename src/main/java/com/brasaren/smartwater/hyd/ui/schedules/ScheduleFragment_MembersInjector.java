/*
 * Injects a ScheduleFragment with a ViewModelFactory for HydViewModel and one for
 * ScheduleViewModel. injectMembers() pulls one value from each stored provider, hyd first and
 * schedule second. Each value goes to its own static setter, which assigns the fragment's field
 * directly.
 */
package com.brasaren.smartwater.hyd.ui.schedules;

import com.brasaren.smartwater.base.ViewModelFactory;
import com.brasaren.smartwater.hyd.HydViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScheduleFragment_MembersInjector implements MembersInjector<ScheduleFragment> {
  private final Provider<ViewModelFactory<HydViewModel>> hydViewModelFactoryProvider;

  private final Provider<ViewModelFactory<ScheduleViewModel>> scheduleViewModelFactoryProvider;

  public ScheduleFragment_MembersInjector(
      Provider<ViewModelFactory<HydViewModel>> hydViewModelFactoryProvider,
      Provider<ViewModelFactory<ScheduleViewModel>> scheduleViewModelFactoryProvider) {
    this.hydViewModelFactoryProvider = hydViewModelFactoryProvider;
    this.scheduleViewModelFactoryProvider = scheduleViewModelFactoryProvider;
  }

  public static MembersInjector<ScheduleFragment> create(
      Provider<ViewModelFactory<HydViewModel>> hydViewModelFactoryProvider,
      Provider<ViewModelFactory<ScheduleViewModel>> scheduleViewModelFactoryProvider) {
    return new ScheduleFragment_MembersInjector(hydViewModelFactoryProvider, scheduleViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ScheduleFragment instance) {
    injectHydViewModelFactory(instance, hydViewModelFactoryProvider.get());
    // Reached only if the hyd factory was obtained and assigned. A throwing schedule provider
    // leaves the fragment with a newly set hydViewModelFactory and its previous
    // scheduleViewModelFactory.
    injectScheduleViewModelFactory(instance, scheduleViewModelFactoryProvider.get());
  }

  public static void injectHydViewModelFactory(ScheduleFragment instance,
      ViewModelFactory<HydViewModel> hydViewModelFactory) {
    instance.hydViewModelFactory = hydViewModelFactory;
  }

  /**
   * Can be called alone to replace only the schedule factory, without querying any provider.
   */
  public static void injectScheduleViewModelFactory(ScheduleFragment instance,
      ViewModelFactory<ScheduleViewModel> scheduleViewModelFactory) {
    instance.scheduleViewModelFactory = scheduleViewModelFactory;
  }
}
