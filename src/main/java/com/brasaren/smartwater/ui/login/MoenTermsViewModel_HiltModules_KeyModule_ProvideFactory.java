/*
 * Presents KeyModule's true flag as a Dagger Factory of Boolean and hands out one shared,
 * stateless instance.
 */
package com.brasaren.smartwater.ui.login;

import dagger.internal.Factory;

public final class MoenTermsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MoenTermsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MoenTermsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder is initialised by the JVM on the first create call, which gives thread-safe lazy
   * creation without locking.
   */
  private static final class InstanceHolder {
    private static final MoenTermsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MoenTermsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
