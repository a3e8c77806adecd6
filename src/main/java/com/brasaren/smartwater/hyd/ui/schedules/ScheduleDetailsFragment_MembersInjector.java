/*
 * Supplies a ScheduleDetailsFragment with three view model factories, for
 * ScheduleDetailsViewModel, ScheduleViewModel and HydViewModel. The three providers are stored at
 * construction, through create() or the constructor. injectMembers() later resolves each provider
 * and writes the result into the matching fragment field through a static setter. The fields are
 * assigned in the order details, schedule, hyd, and a setter can be called on its own when only
 * one factory needs replacing.
 */
package com.brasaren.smartwater.hyd.ui.schedules;

import com.brasaren.smartwater.base.ViewModelFactory;
import com.brasaren.smartwater.hyd.HydViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScheduleDetailsFragment_MembersInjector implements MembersInjector<ScheduleDetailsFragment> {
  private final Provider<ViewModelFactory<ScheduleDetailsViewModel>> scheduleDetailsViewModelFactoryProvider;

  private final Provider<ViewModelFactory<ScheduleViewModel>> scheduleViewModelFactoryProvider;

  private final Provider<ViewModelFactory<HydViewModel>> hydViewModelFactoryProvider;

  public ScheduleDetailsFragment_MembersInjector(
      Provider<ViewModelFactory<ScheduleDetailsViewModel>> scheduleDetailsViewModelFactoryProvider,
      Provider<ViewModelFactory<ScheduleViewModel>> scheduleViewModelFactoryProvider,
      Provider<ViewModelFactory<HydViewModel>> hydViewModelFactoryProvider) {
    this.scheduleDetailsViewModelFactoryProvider = scheduleDetailsViewModelFactoryProvider;
    this.scheduleViewModelFactoryProvider = scheduleViewModelFactoryProvider;
    this.hydViewModelFactoryProvider = hydViewModelFactoryProvider;
  }

  public static MembersInjector<ScheduleDetailsFragment> create(
      Provider<ViewModelFactory<ScheduleDetailsViewModel>> scheduleDetailsViewModelFactoryProvider,
      Provider<ViewModelFactory<ScheduleViewModel>> scheduleViewModelFactoryProvider,
      Provider<ViewModelFactory<HydViewModel>> hydViewModelFactoryProvider) {
    return new ScheduleDetailsFragment_MembersInjector(scheduleDetailsViewModelFactoryProvider, scheduleViewModelFactoryProvider, hydViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ScheduleDetailsFragment instance) {
    // Each provider is queried once per injection. If one throws, the fields set before it keep
    // their new values and the later ones stay as they were.
    injectScheduleDetailsViewModelFactory(instance, scheduleDetailsViewModelFactoryProvider.get());
    injectScheduleViewModelFactory(instance, scheduleViewModelFactoryProvider.get());
    injectHydViewModelFactory(instance, hydViewModelFactoryProvider.get());
  }

  public static void injectScheduleDetailsViewModelFactory(ScheduleDetailsFragment instance,
      ViewModelFactory<ScheduleDetailsViewModel> scheduleDetailsViewModelFactory) {
    instance.scheduleDetailsViewModelFactory = scheduleDetailsViewModelFactory;
  }

  public static void injectScheduleViewModelFactory(ScheduleDetailsFragment instance,
      ViewModelFactory<ScheduleViewModel> scheduleViewModelFactory) {
    instance.scheduleViewModelFactory = scheduleViewModelFactory;
  }

  public static void injectHydViewModelFactory(ScheduleDetailsFragment instance,
      ViewModelFactory<HydViewModel> hydViewModelFactory) {
    // Like the other setters, this is a direct write, so the field must be visible from this
    // package.
    instance.hydViewModelFactory = hydViewModelFactory;
  }
}
