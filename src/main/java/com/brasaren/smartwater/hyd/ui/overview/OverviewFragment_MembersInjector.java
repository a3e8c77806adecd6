/*
 * Supplies an OverviewFragment with three view model factories, for HydViewModel,
 * DeviceDetailsOverviewViewModel and OverviewViewModel. Each factory has its own Provider, kept
 * from construction. injectMembers takes one value from each Provider and stores it through a
 * separate static setter, in that order. The setters assign the fragment's fields directly, so the
 * fragment has no factory until injection has run.
 */
package com.brasaren.smartwater.hyd.ui.overview;

import com.brasaren.smartwater.base.ViewModelFactory;
import com.brasaren.smartwater.hyd.HydViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OverviewFragment_MembersInjector implements MembersInjector<OverviewFragment> {
  private final Provider<ViewModelFactory<HydViewModel>> hydViewModelFactoryProvider;

  /**
   * This Provider is named viewModelFactoryProvider rather than after its type. It carries the
   * DeviceDetailsOverviewViewModel factory and feeds the fragment's viewModelFactory field, the
   * same field name DeviceDetailsOverviewFragment uses for that type.
   */
  private final Provider<ViewModelFactory<DeviceDetailsOverviewViewModel>> viewModelFactoryProvider;

  private final Provider<ViewModelFactory<OverviewViewModel>> overviewViewModelFactoryProvider;

  public OverviewFragment_MembersInjector(
      Provider<ViewModelFactory<HydViewModel>> hydViewModelFactoryProvider,
      Provider<ViewModelFactory<DeviceDetailsOverviewViewModel>> viewModelFactoryProvider,
      Provider<ViewModelFactory<OverviewViewModel>> overviewViewModelFactoryProvider) {
    this.hydViewModelFactoryProvider = hydViewModelFactoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.overviewViewModelFactoryProvider = overviewViewModelFactoryProvider;
  }

  public static MembersInjector<OverviewFragment> create(
      Provider<ViewModelFactory<HydViewModel>> hydViewModelFactoryProvider,
      Provider<ViewModelFactory<DeviceDetailsOverviewViewModel>> viewModelFactoryProvider,
      Provider<ViewModelFactory<OverviewViewModel>> overviewViewModelFactoryProvider) {
    return new OverviewFragment_MembersInjector(hydViewModelFactoryProvider, viewModelFactoryProvider, overviewViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(OverviewFragment instance) {
    // Every call reads all three Providers again and overwrites the fields, so injecting a
    // fragment twice replaces its factories.
    injectHydViewModelFactory(instance, hydViewModelFactoryProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectOverviewViewModelFactory(instance, overviewViewModelFactoryProvider.get());
  }

  public static void injectHydViewModelFactory(OverviewFragment instance,
      ViewModelFactory<HydViewModel> hydViewModelFactory) {
    instance.hydViewModelFactory = hydViewModelFactory;
  }

  public static void injectViewModelFactory(OverviewFragment instance,
      ViewModelFactory<DeviceDetailsOverviewViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectOverviewViewModelFactory(OverviewFragment instance,
      ViewModelFactory<OverviewViewModel> overviewViewModelFactory) {
    instance.overviewViewModelFactory = overviewViewModelFactory;
  }
}
