/*
 * Supplies the key-set boolean to Dagger. Both get and provide forward to KeyModule.provide, which
 * always returns true.
 */
package com.brasaren.smartwater.ui.temperature;

import dagger.internal.Factory;

public final class DeviceListSelectionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DeviceListSelectionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DeviceListSelectionViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder delays creating the instance until create first runs, and class
   * initialization ensures every caller receives the same object.
   */
  private static final class InstanceHolder {
    private static final DeviceListSelectionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DeviceListSelectionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
