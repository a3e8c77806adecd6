/*
 * Supplies the key-set entry from LocationInfoViewModel_HiltModules.KeyModule as a Factory. get()
 * boxes the static provide() result, which is always true, and create() returns one shared
 * instance.
 */
package com.brasaren.smartwater.ui.provisioning.register;

import dagger.internal.Factory;

public final class LocationInfoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LocationInfoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LocationInfoViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialised the first time create() reads INSTANCE, so the singleton is
   * built lazily and only once.
   */
  private static final class InstanceHolder {
    private static final LocationInfoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LocationInfoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
