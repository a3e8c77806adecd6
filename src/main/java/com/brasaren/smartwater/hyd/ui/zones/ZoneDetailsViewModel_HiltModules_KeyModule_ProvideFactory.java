/*
 * Dagger factory for the boolean key entry; get and provide both delegate to KeyModule.provide,
 * which always returns true.
 */
package com.brasaren.smartwater.hyd.ui.zones;

import dagger.internal.Factory;

public final class ZoneDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ZoneDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ZoneDetailsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder class that builds the single stateless instance on first use of create; JVM class
   * initialization ensures only one is made.
   */
  private static final class InstanceHolder {
    private static final ZoneDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ZoneDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
