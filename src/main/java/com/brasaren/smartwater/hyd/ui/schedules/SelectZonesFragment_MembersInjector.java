/*
 * Fills the three view model factory fields of a SelectZonesFragment from Dagger providers. A
 * component builds the injector through create, which keeps the providers unresolved, and then
 * calls injectMembers with the fragment. Only at that point is each provider asked for a value,
 * and each value is written straight into the fragment's field by a static setter. The fragment
 * fields must therefore be reachable from this package, and the fragment should not use them
 * before injectMembers has run.
 */
package com.brasaren.smartwater.hyd.ui.schedules;

import com.brasaren.smartwater.base.ViewModelFactory;
import com.brasaren.smartwater.hyd.HydViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectZonesFragment_MembersInjector implements MembersInjector<SelectZonesFragment> {
  /**
   * Held unresolved, so no factory is obtained until a fragment is injected.
   */
  private final Provider<ViewModelFactory<HydViewModel>> hydViewModelFactoryProvider;

  private final Provider<ViewModelFactory<SelectZonesViewModel>> selectZonesViewModelFactoryProvider;

  private final Provider<ViewModelFactory<ScheduleViewModel>> scheduleViewModelFactoryProvider;

  public SelectZonesFragment_MembersInjector(
      Provider<ViewModelFactory<HydViewModel>> hydViewModelFactoryProvider,
      Provider<ViewModelFactory<SelectZonesViewModel>> selectZonesViewModelFactoryProvider,
      Provider<ViewModelFactory<ScheduleViewModel>> scheduleViewModelFactoryProvider) {
    this.hydViewModelFactoryProvider = hydViewModelFactoryProvider;
    this.selectZonesViewModelFactoryProvider = selectZonesViewModelFactoryProvider;
    this.scheduleViewModelFactoryProvider = scheduleViewModelFactoryProvider;
  }

  public static MembersInjector<SelectZonesFragment> create(
      Provider<ViewModelFactory<HydViewModel>> hydViewModelFactoryProvider,
      Provider<ViewModelFactory<SelectZonesViewModel>> selectZonesViewModelFactoryProvider,
      Provider<ViewModelFactory<ScheduleViewModel>> scheduleViewModelFactoryProvider) {
    return new SelectZonesFragment_MembersInjector(hydViewModelFactoryProvider, selectZonesViewModelFactoryProvider, scheduleViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SelectZonesFragment instance) {
    // Resolves the providers in the order hyd, select-zones, schedule. Calling injectMembers again
    // pulls fresh values from each provider and overwrites the fields.
    injectHydViewModelFactory(instance, hydViewModelFactoryProvider.get());
    injectSelectZonesViewModelFactory(instance, selectZonesViewModelFactoryProvider.get());
    injectScheduleViewModelFactory(instance, scheduleViewModelFactoryProvider.get());
  }

  /**
   * Static, so a caller can set this one field without building an injector.
   */
  public static void injectHydViewModelFactory(SelectZonesFragment instance,
      ViewModelFactory<HydViewModel> hydViewModelFactory) {
    instance.hydViewModelFactory = hydViewModelFactory;
  }

  public static void injectSelectZonesViewModelFactory(SelectZonesFragment instance,
      ViewModelFactory<SelectZonesViewModel> selectZonesViewModelFactory) {
    instance.selectZonesViewModelFactory = selectZonesViewModelFactory;
  }

  public static void injectScheduleViewModelFactory(SelectZonesFragment instance,
      ViewModelFactory<ScheduleViewModel> scheduleViewModelFactory) {
    instance.scheduleViewModelFactory = scheduleViewModelFactory;
  }
}
