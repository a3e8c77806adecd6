/*
 * Injects the one dependency of a DefaultTemperatureFragment for Dagger. The constructor or create
 * keeps a provider of the VakViewModel factory. injectMembers asks that provider for a factory and
 * writes it straight into the fragment's vakViewModelFactory field.
 */
package com.brasaren.smartwater.vak.ui.settings;

import com.brasaren.smartwater.base.ViewModelFactory;
import com.brasaren.smartwater.vak.VakViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DefaultTemperatureFragment_MembersInjector implements MembersInjector<DefaultTemperatureFragment> {
  private final Provider<ViewModelFactory<VakViewModel>> vakViewModelFactoryProvider;

  public DefaultTemperatureFragment_MembersInjector(
      Provider<ViewModelFactory<VakViewModel>> vakViewModelFactoryProvider) {
    this.vakViewModelFactoryProvider = vakViewModelFactoryProvider;
  }

  public static MembersInjector<DefaultTemperatureFragment> create(
      Provider<ViewModelFactory<VakViewModel>> vakViewModelFactoryProvider) {
    return new DefaultTemperatureFragment_MembersInjector(vakViewModelFactoryProvider);
  }

  /**
   * The provider is asked again on every call, so injecting the same fragment a second time
   * reassigns the field.
   */
  @Override
  public void injectMembers(DefaultTemperatureFragment instance) {
    injectVakViewModelFactory(instance, vakViewModelFactoryProvider.get());
  }

  public static void injectVakViewModelFactory(DefaultTemperatureFragment instance,
      ViewModelFactory<VakViewModel> vakViewModelFactory) {
    instance.vakViewModelFactory = vakViewModelFactory;
  }
}
