/*
 * Sets the HydViewModel factory and the DeviceSettingsViewModel factory on a
 * DeviceSettingsFragment that was created elsewhere. injectMembers resolves each provider and
 * routes the result through one static setter per field. The setters write the fragment's fields
 * directly, so renaming a field or making it private breaks this class. The EditDeviceFragment
 * injector uses the same pair of provider types.
 */
package com.brasaren.smartwater.hyd.ui.settings;

import com.brasaren.smartwater.base.ViewModelFactory;
import com.brasaren.smartwater.hyd.HydViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceSettingsFragment_MembersInjector implements MembersInjector<DeviceSettingsFragment> {
  private final Provider<ViewModelFactory<HydViewModel>> hydViewModelFactoryProvider;

  private final Provider<ViewModelFactory<DeviceSettingsViewModel>> deviceSettingsViewModelFactoryProvider;

  public DeviceSettingsFragment_MembersInjector(
      Provider<ViewModelFactory<HydViewModel>> hydViewModelFactoryProvider,
      Provider<ViewModelFactory<DeviceSettingsViewModel>> deviceSettingsViewModelFactoryProvider) {
    this.hydViewModelFactoryProvider = hydViewModelFactoryProvider;
    this.deviceSettingsViewModelFactoryProvider = deviceSettingsViewModelFactoryProvider;
  }

  public static MembersInjector<DeviceSettingsFragment> create(
      Provider<ViewModelFactory<HydViewModel>> hydViewModelFactoryProvider,
      Provider<ViewModelFactory<DeviceSettingsViewModel>> deviceSettingsViewModelFactoryProvider) {
    return new DeviceSettingsFragment_MembersInjector(hydViewModelFactoryProvider, deviceSettingsViewModelFactoryProvider);
  }

  /**
   * Providers are queried on every call, so injecting the same fragment twice replaces both fields
   * with whatever the providers return then. The Hyd factory is assigned first.
   */
  @Override
  public void injectMembers(DeviceSettingsFragment instance) {
    injectHydViewModelFactory(instance, hydViewModelFactoryProvider.get());
    injectDeviceSettingsViewModelFactory(instance, deviceSettingsViewModelFactoryProvider.get());
  }

  public static void injectHydViewModelFactory(DeviceSettingsFragment instance,
      ViewModelFactory<HydViewModel> hydViewModelFactory) {
    instance.hydViewModelFactory = hydViewModelFactory;
  }

  public static void injectDeviceSettingsViewModelFactory(DeviceSettingsFragment instance,
      ViewModelFactory<DeviceSettingsViewModel> deviceSettingsViewModelFactory) {
    instance.deviceSettingsViewModelFactory = deviceSettingsViewModelFactory;
  }
}
