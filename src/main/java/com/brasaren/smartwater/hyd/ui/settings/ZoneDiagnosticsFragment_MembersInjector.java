/*
 * Gives a ZoneDiagnosticsFragment its HydViewModel factory by taking a value from the stored
 * Provider in injectMembers and writing it through the static setter. The same setter is reachable
 * on its own for code that already holds a factory.
 */
package com.brasaren.smartwater.hyd.ui.settings;

import com.brasaren.smartwater.base.ViewModelFactory;
import com.brasaren.smartwater.hyd.HydViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZoneDiagnosticsFragment_MembersInjector implements MembersInjector<ZoneDiagnosticsFragment> {
  private final Provider<ViewModelFactory<HydViewModel>> hydViewModelFactoryProvider;

  public ZoneDiagnosticsFragment_MembersInjector(
      Provider<ViewModelFactory<HydViewModel>> hydViewModelFactoryProvider) {
    this.hydViewModelFactoryProvider = hydViewModelFactoryProvider;
  }

  public static MembersInjector<ZoneDiagnosticsFragment> create(
      Provider<ViewModelFactory<HydViewModel>> hydViewModelFactoryProvider) {
    return new ZoneDiagnosticsFragment_MembersInjector(hydViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ZoneDiagnosticsFragment instance) {
    // One provider lookup per call, and nothing is cached in this injector, so each injection sees
    // whatever the provider returns at that moment.
    injectHydViewModelFactory(instance, hydViewModelFactoryProvider.get());
  }

  public static void injectHydViewModelFactory(ZoneDiagnosticsFragment instance,
      ViewModelFactory<HydViewModel> hydViewModelFactory) {
    instance.hydViewModelFactory = hydViewModelFactory;
  }
}
