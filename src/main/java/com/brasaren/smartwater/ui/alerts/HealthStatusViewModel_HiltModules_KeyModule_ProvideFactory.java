/*
 * Supplies KeyModule's true value for HealthStatusViewModel to Dagger through a single shared
 * factory object. The create method always returns that object.
 */
package com.brasaren.smartwater.ui.alerts;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HealthStatusViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static HealthStatusViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  // KeyModule.provide returns true, so get always yields Boolean.TRUE through autoboxing.
  public static boolean provide() {
    return HealthStatusViewModel_HiltModules.KeyModule.provide();
  }

  // Lazy holder: the instance is built on the first create call, and class initialization
  // guarantees only one exists.
  private static final class InstanceHolder {
    private static final HealthStatusViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HealthStatusViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
