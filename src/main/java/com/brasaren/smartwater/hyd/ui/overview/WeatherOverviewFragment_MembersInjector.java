/*
 * Sets the viewModelFactory field of a WeatherOverviewFragment to a ViewModelFactory for
 * WeatherOverviewViewModel taken from a provider. injectMembers() reads the provider once per call
 * and passes the result to the static injectViewModelFactory(). That setter can also be called on
 * its own when a factory is already in hand.
 */
package com.brasaren.smartwater.hyd.ui.overview;

import com.brasaren.smartwater.base.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WeatherOverviewFragment_MembersInjector implements MembersInjector<WeatherOverviewFragment> {
  private final Provider<ViewModelFactory<WeatherOverviewViewModel>> viewModelFactoryProvider;

  public WeatherOverviewFragment_MembersInjector(
      Provider<ViewModelFactory<WeatherOverviewViewModel>> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<WeatherOverviewFragment> create(
      Provider<ViewModelFactory<WeatherOverviewViewModel>> viewModelFactoryProvider) {
    return new WeatherOverviewFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(WeatherOverviewFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(WeatherOverviewFragment instance,
      ViewModelFactory<WeatherOverviewViewModel> viewModelFactory) {
    // A plain field write with no null check, so a null factory is stored as given.
    instance.viewModelFactory = viewModelFactory;
  }
}
