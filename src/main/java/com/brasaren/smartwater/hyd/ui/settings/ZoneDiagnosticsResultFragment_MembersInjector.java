/*
 * Injects the HydViewModel factory into a ZoneDiagnosticsResultFragment. The constructor or create
 * stores the Provider, and each injectMembers call resolves it and assigns the result to the
 * fragment's hydViewModelFactory field.
 */
package com.brasaren.smartwater.hyd.ui.settings;

import com.brasaren.smartwater.base.ViewModelFactory;
import com.brasaren.smartwater.hyd.HydViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZoneDiagnosticsResultFragment_MembersInjector implements MembersInjector<ZoneDiagnosticsResultFragment> {
  private final Provider<ViewModelFactory<HydViewModel>> hydViewModelFactoryProvider;

  public ZoneDiagnosticsResultFragment_MembersInjector(
      Provider<ViewModelFactory<HydViewModel>> hydViewModelFactoryProvider) {
    this.hydViewModelFactoryProvider = hydViewModelFactoryProvider;
  }

  public static MembersInjector<ZoneDiagnosticsResultFragment> create(
      Provider<ViewModelFactory<HydViewModel>> hydViewModelFactoryProvider) {
    return new ZoneDiagnosticsResultFragment_MembersInjector(hydViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ZoneDiagnosticsResultFragment instance) {
    // The provider is resolved at injection time rather than at construction, so building this
    // injector does not yet create any factory.
    injectHydViewModelFactory(instance, hydViewModelFactoryProvider.get());
  }

  public static void injectHydViewModelFactory(ZoneDiagnosticsResultFragment instance,
      ViewModelFactory<HydViewModel> hydViewModelFactory) {
    instance.hydViewModelFactory = hydViewModelFactory;
  }
}
