/*
 * Supplies the key-set boolean to Dagger. Both get and provide forward to KeyModule.provide, which
 * always returns true.
 */
package com.brasaren.smartwater.ui.settings.flo;

import dagger.internal.Factory;

public final class LinkCreateFloAccountViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LinkCreateFloAccountViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LinkCreateFloAccountViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Keeping the instance in a nested class delays its creation until create first runs, and Java
   * class initialization ensures every caller gets the same object.
   */
  private static final class InstanceHolder {
    private static final LinkCreateFloAccountViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LinkCreateFloAccountViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
