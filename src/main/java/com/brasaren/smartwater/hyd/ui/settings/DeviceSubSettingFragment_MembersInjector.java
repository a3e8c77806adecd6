/*
 * Gives a DeviceSubSettingFragment its DeviceSubSettingViewModel factory. injectMembers reads the
 * single stored provider and writes the value straight into the fragment's
 * deviceSubSettingsViewModelFactory field.
 */
package com.brasaren.smartwater.hyd.ui.settings;

import com.brasaren.smartwater.base.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceSubSettingFragment_MembersInjector implements MembersInjector<DeviceSubSettingFragment> {
  private final Provider<ViewModelFactory<DeviceSubSettingViewModel>> deviceSubSettingsViewModelFactoryProvider;

  public DeviceSubSettingFragment_MembersInjector(
      Provider<ViewModelFactory<DeviceSubSettingViewModel>> deviceSubSettingsViewModelFactoryProvider) {
    this.deviceSubSettingsViewModelFactoryProvider = deviceSubSettingsViewModelFactoryProvider;
  }

  public static MembersInjector<DeviceSubSettingFragment> create(
      Provider<ViewModelFactory<DeviceSubSettingViewModel>> deviceSubSettingsViewModelFactoryProvider) {
    return new DeviceSubSettingFragment_MembersInjector(deviceSubSettingsViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(DeviceSubSettingFragment instance) {
    injectDeviceSubSettingsViewModelFactory(instance, deviceSubSettingsViewModelFactoryProvider.get());
  }

  /**
   * Assigns without checking: a null factory is stored as is, and a null fragment throws
   * NullPointerException. It can be called on its own to set the field without a provider.
   */
  public static void injectDeviceSubSettingsViewModelFactory(DeviceSubSettingFragment instance,
      ViewModelFactory<DeviceSubSettingViewModel> deviceSubSettingsViewModelFactory) {
    instance.deviceSubSettingsViewModelFactory = deviceSubSettingsViewModelFactory;
  }
}
