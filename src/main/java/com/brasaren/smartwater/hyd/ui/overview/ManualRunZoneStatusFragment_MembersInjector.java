/*
 * Supplies a ManualRunZoneStatusFragment with the ViewModelFactory for OverviewViewModel, the same
 * factory type that BottomSheetPauseDurationFragment and OverviewFragment receive. injectMembers
 * reads the Provider once per call and stores the result through injectOverviewViewModelFactory,
 * which assigns the fragment's field directly.
 */
package com.brasaren.smartwater.hyd.ui.overview;

import com.brasaren.smartwater.base.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ManualRunZoneStatusFragment_MembersInjector implements MembersInjector<ManualRunZoneStatusFragment> {
  private final Provider<ViewModelFactory<OverviewViewModel>> overviewViewModelFactoryProvider;

  public ManualRunZoneStatusFragment_MembersInjector(
      Provider<ViewModelFactory<OverviewViewModel>> overviewViewModelFactoryProvider) {
    this.overviewViewModelFactoryProvider = overviewViewModelFactoryProvider;
  }

  public static MembersInjector<ManualRunZoneStatusFragment> create(
      Provider<ViewModelFactory<OverviewViewModel>> overviewViewModelFactoryProvider) {
    return new ManualRunZoneStatusFragment_MembersInjector(overviewViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ManualRunZoneStatusFragment instance) {
    injectOverviewViewModelFactory(instance, overviewViewModelFactoryProvider.get());
  }

  public static void injectOverviewViewModelFactory(ManualRunZoneStatusFragment instance,
      ViewModelFactory<OverviewViewModel> overviewViewModelFactory) {
    instance.overviewViewModelFactory = overviewViewModelFactory;
  }
}
