/*
 * Supplies a BottomSheetPauseDurationFragment with the ViewModelFactory for OverviewViewModel. The
 * constructor or create keeps the Provider; injectMembers asks it for a value on each call and
 * writes that value through the static setter. The static setter can also be called alone with a
 * factory already built.
 */
package com.brasaren.smartwater.hyd.ui.overview;

import com.brasaren.smartwater.base.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BottomSheetPauseDurationFragment_MembersInjector implements MembersInjector<BottomSheetPauseDurationFragment> {
  private final Provider<ViewModelFactory<OverviewViewModel>> overviewViewModelFactoryProvider;

  public BottomSheetPauseDurationFragment_MembersInjector(
      Provider<ViewModelFactory<OverviewViewModel>> overviewViewModelFactoryProvider) {
    this.overviewViewModelFactoryProvider = overviewViewModelFactoryProvider;
  }

  public static MembersInjector<BottomSheetPauseDurationFragment> create(
      Provider<ViewModelFactory<OverviewViewModel>> overviewViewModelFactoryProvider) {
    return new BottomSheetPauseDurationFragment_MembersInjector(overviewViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(BottomSheetPauseDurationFragment instance) {
    injectOverviewViewModelFactory(instance, overviewViewModelFactoryProvider.get());
  }

  public static void injectOverviewViewModelFactory(BottomSheetPauseDurationFragment instance,
      ViewModelFactory<OverviewViewModel> overviewViewModelFactory) {
    // This is a direct field write, so the fragment's field must not be private. The field stays
    // unset until injectMembers or this method runs.
    instance.overviewViewModelFactory = overviewViewModelFactory;
  }
}
