/*
 * Exposes KeyModule's constant flag as a Factory<Boolean>. get boxes the result of provide, and
 * create returns one shared instance because the factory holds no state.
 */
package com.brasaren.smartwater.ui.home;

import dagger.internal.Factory;

public final class WaterSenseViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static WaterSenseViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return WaterSenseViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: INSTANCE is built on the first call to create, and JVM class initialization
   * makes that thread-safe.
   */
  private static final class InstanceHolder {
    private static final WaterSenseViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WaterSenseViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
