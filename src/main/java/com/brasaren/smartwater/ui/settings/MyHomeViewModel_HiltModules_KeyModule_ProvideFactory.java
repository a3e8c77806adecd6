/*
 * Supplies the boolean returned by MyHomeViewModel_HiltModules.KeyModule.provide(), either through
 * the Factory get() method or through the static provide(); create() hands back one shared
 * instance.
 */
package com.brasaren.smartwater.ui.settings;

import dagger.internal.Factory;

public final class MyHomeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MyHomeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MyHomeViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM builds INSTANCE on the first call to create(), so the singleton needs no explicit
   * locking.
   */
  private static final class InstanceHolder {
    private static final MyHomeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyHomeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
