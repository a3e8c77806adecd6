/*
 * Supplies the boolean for the AlertsCenterViewModel key-set entry by delegating to
 * KeyModule.provide, which returns true. create returns one shared instance, built when
 * InstanceHolder is first loaded, so every caller gets the same stateless factory.
 */
package com.brasaren.smartwater.ui.alerts;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AlertsCenterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AlertsCenterViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AlertsCenterViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final AlertsCenterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AlertsCenterViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
