/*
 * Fills the fragment's viewModelFactory field for Dagger. injectMembers pulls one factory from the
 * stored provider and hands it to the static setter. The setter writes the field directly, so that
 * field must stay visible from this package and not private.
 */
package com.brasaren.smartwater.hyd.ui.usage;

import com.brasaren.smartwater.base.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllHistorySessionDataFragment_MembersInjector implements MembersInjector<AllHistorySessionDataFragment> {
  private final Provider<ViewModelFactory<UsageSessionDataViewModel>> viewModelFactoryProvider;

  public AllHistorySessionDataFragment_MembersInjector(
      Provider<ViewModelFactory<UsageSessionDataViewModel>> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AllHistorySessionDataFragment> create(
      Provider<ViewModelFactory<UsageSessionDataViewModel>> viewModelFactoryProvider) {
    return new AllHistorySessionDataFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AllHistorySessionDataFragment instance) {
    // The provider is asked again on every call, so whether two fragments share one factory
    // depends on how that provider is bound.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(AllHistorySessionDataFragment instance,
      ViewModelFactory<UsageSessionDataViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
