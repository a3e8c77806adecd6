/*
 * Sets the viewModelFactory field of a PrecipitationHistoryFragment to a ViewModelFactory for
 * WeatherOverviewViewModel, the same factory type the weather overview fragment receives.
 * injectMembers() fetches the factory from the provider and passes it to the static setter. The
 * setter writes the field directly, so that field must stay visible to this package.
 */
package com.brasaren.smartwater.hyd.ui.overview;

import com.brasaren.smartwater.base.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrecipitationHistoryFragment_MembersInjector implements MembersInjector<PrecipitationHistoryFragment> {
  private final Provider<ViewModelFactory<WeatherOverviewViewModel>> viewModelFactoryProvider;

  public PrecipitationHistoryFragment_MembersInjector(
      Provider<ViewModelFactory<WeatherOverviewViewModel>> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PrecipitationHistoryFragment> create(
      Provider<ViewModelFactory<WeatherOverviewViewModel>> viewModelFactoryProvider) {
    return new PrecipitationHistoryFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PrecipitationHistoryFragment instance) {
    // Runs on every call, so injecting the same fragment twice replaces the field with a fresh
    // value from the provider.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(PrecipitationHistoryFragment instance,
      ViewModelFactory<WeatherOverviewViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
