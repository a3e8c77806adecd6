/*
 * Provides the constant true that marks InstallationViewModel's key in Hilt's key set, through one
 * shared factory instance. The holder class creates that instance on the first call to create, and
 * both get and provide defer to KeyModule.provide.
 */
package com.brasaren.smartwater.ui.provisioning.installation;

import dagger.internal.Factory;

public final class InstallationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static InstallationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return InstallationViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final InstallationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InstallationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
