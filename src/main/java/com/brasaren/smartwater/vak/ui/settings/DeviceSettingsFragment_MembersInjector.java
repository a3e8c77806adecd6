/*
 * Gives a DeviceSettingsFragment its VakViewModel factory for Dagger. A provider is kept from the
 * constructor or create. Each injectMembers call fetches a factory from it and hands it to the
 * static setter that assigns the fragment field.
 */
package com.brasaren.smartwater.vak.ui.settings;

import com.brasaren.smartwater.base.ViewModelFactory;
import com.brasaren.smartwater.vak.VakViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceSettingsFragment_MembersInjector implements MembersInjector<DeviceSettingsFragment> {
  private final Provider<ViewModelFactory<VakViewModel>> vakViewModelFactoryProvider;

  public DeviceSettingsFragment_MembersInjector(
      Provider<ViewModelFactory<VakViewModel>> vakViewModelFactoryProvider) {
    this.vakViewModelFactoryProvider = vakViewModelFactoryProvider;
  }

  public static MembersInjector<DeviceSettingsFragment> create(
      Provider<ViewModelFactory<VakViewModel>> vakViewModelFactoryProvider) {
    return new DeviceSettingsFragment_MembersInjector(vakViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(DeviceSettingsFragment instance) {
    injectVakViewModelFactory(instance, vakViewModelFactoryProvider.get());
  }

  /**
   * Assigns with no null check, and the fragment field must not be private for this package to
   * write it.
   */
  public static void injectVakViewModelFactory(DeviceSettingsFragment instance,
      ViewModelFactory<VakViewModel> vakViewModelFactory) {
    instance.vakViewModelFactory = vakViewModelFactory;
  }
}
