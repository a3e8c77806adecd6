/*
 * Exposes KeyModule's constant as a Factory of Boolean. get and provide forward to
 * KeyModule.provide, and create hands out one shared instance.
 */
package com.brasaren.smartwater.ui.dialogs;

import dagger.internal.Factory;

public final class AddLocationOrDeviceBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AddLocationOrDeviceBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AddLocationOrDeviceBottomSheetViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Lazy holder: the shared instance is created the first time create runs, and JVM class
   * initialization ensures it is built only once.
   */
  private static final class InstanceHolder {
    private static final AddLocationOrDeviceBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddLocationOrDeviceBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
