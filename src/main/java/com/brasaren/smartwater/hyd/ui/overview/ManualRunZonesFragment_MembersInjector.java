/*
 * Supplies a ManualRunZonesFragment with a ViewModelFactory for HydViewModel and another for
 * ManualRunZonesViewModel. The constructor and create keep both Providers; injectMembers takes one
 * value from each and passes it to the matching static setter, which writes the fragment field
 * directly. The setters can also be called alone with factories already built, and each setter
 * touches only its own field.
 */
package com.brasaren.smartwater.hyd.ui.overview;

import com.brasaren.smartwater.base.ViewModelFactory;
import com.brasaren.smartwater.hyd.HydViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ManualRunZonesFragment_MembersInjector implements MembersInjector<ManualRunZonesFragment> {
  private final Provider<ViewModelFactory<HydViewModel>> hydViewModelFactoryProvider;

  private final Provider<ViewModelFactory<ManualRunZonesViewModel>> manualRunZonesViewModelFactoryProvider;

  public ManualRunZonesFragment_MembersInjector(
      Provider<ViewModelFactory<HydViewModel>> hydViewModelFactoryProvider,
      Provider<ViewModelFactory<ManualRunZonesViewModel>> manualRunZonesViewModelFactoryProvider) {
    this.hydViewModelFactoryProvider = hydViewModelFactoryProvider;
    this.manualRunZonesViewModelFactoryProvider = manualRunZonesViewModelFactoryProvider;
  }

  public static MembersInjector<ManualRunZonesFragment> create(
      Provider<ViewModelFactory<HydViewModel>> hydViewModelFactoryProvider,
      Provider<ViewModelFactory<ManualRunZonesViewModel>> manualRunZonesViewModelFactoryProvider) {
    return new ManualRunZonesFragment_MembersInjector(hydViewModelFactoryProvider, manualRunZonesViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ManualRunZonesFragment instance) {
    // The Providers are read only here, at injection time, not when the injector is built.
    injectHydViewModelFactory(instance, hydViewModelFactoryProvider.get());
    injectManualRunZonesViewModelFactory(instance, manualRunZonesViewModelFactoryProvider.get());
  }

  public static void injectHydViewModelFactory(ManualRunZonesFragment instance,
      ViewModelFactory<HydViewModel> hydViewModelFactory) {
    instance.hydViewModelFactory = hydViewModelFactory;
  }

  public static void injectManualRunZonesViewModelFactory(ManualRunZonesFragment instance,
      ViewModelFactory<ManualRunZonesViewModel> manualRunZonesViewModelFactory) {
    instance.manualRunZonesViewModelFactory = manualRunZonesViewModelFactory;
  }
}
