/*
 * Wraps KeyModule.provide as a Factory<Boolean> and hands out one shared factory object.
 */
package com.brasaren.smartwater.ui.provisioning.flo;

import dagger.internal.Factory;

public final class FloProvisioningViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive true into a Boolean on every call.
    return provide();
  }

  public static FloProvisioningViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Always the same object. It is created only when InstanceHolder is first touched, on the
    // first call here.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FloProvisioningViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final FloProvisioningViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FloProvisioningViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
