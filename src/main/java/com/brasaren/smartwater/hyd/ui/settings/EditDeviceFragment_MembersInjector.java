/*
 * Injects a HydViewModel factory and a DeviceSettingsViewModel factory into an EditDeviceFragment,
 * using the same two provider types as the DeviceSettingsFragment injector. Each provider is
 * stored at construction and read in injectMembers. A static setter then writes the value into the
 * fragment's field directly.
 */
package com.brasaren.smartwater.hyd.ui.settings;

import com.brasaren.smartwater.base.ViewModelFactory;
import com.brasaren.smartwater.hyd.HydViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditDeviceFragment_MembersInjector implements MembersInjector<EditDeviceFragment> {
  private final Provider<ViewModelFactory<HydViewModel>> hydViewModelFactoryProvider;

  private final Provider<ViewModelFactory<DeviceSettingsViewModel>> deviceSettingsViewModelFactoryProvider;

  public EditDeviceFragment_MembersInjector(
      Provider<ViewModelFactory<HydViewModel>> hydViewModelFactoryProvider,
      Provider<ViewModelFactory<DeviceSettingsViewModel>> deviceSettingsViewModelFactoryProvider) {
    this.hydViewModelFactoryProvider = hydViewModelFactoryProvider;
    this.deviceSettingsViewModelFactoryProvider = deviceSettingsViewModelFactoryProvider;
  }

  public static MembersInjector<EditDeviceFragment> create(
      Provider<ViewModelFactory<HydViewModel>> hydViewModelFactoryProvider,
      Provider<ViewModelFactory<DeviceSettingsViewModel>> deviceSettingsViewModelFactoryProvider) {
    return new EditDeviceFragment_MembersInjector(hydViewModelFactoryProvider, deviceSettingsViewModelFactoryProvider);
  }

  /**
   * The Hyd factory is set first and the DeviceSettings factory second. If the second provider
   * throws, the fragment is left with only the first field filled.
   */
  @Override
  public void injectMembers(EditDeviceFragment instance) {
    injectHydViewModelFactory(instance, hydViewModelFactoryProvider.get());
    injectDeviceSettingsViewModelFactory(instance, deviceSettingsViewModelFactoryProvider.get());
  }

  public static void injectHydViewModelFactory(EditDeviceFragment instance,
      ViewModelFactory<HydViewModel> hydViewModelFactory) {
    instance.hydViewModelFactory = hydViewModelFactory;
  }

  /**
   * Static, so a caller already holding a factory can set this one field without going through
   * injectMembers.
   */
  public static void injectDeviceSettingsViewModelFactory(EditDeviceFragment instance,
      ViewModelFactory<DeviceSettingsViewModel> deviceSettingsViewModelFactory) {
    instance.deviceSettingsViewModelFactory = deviceSettingsViewModelFactory;
  }
}
