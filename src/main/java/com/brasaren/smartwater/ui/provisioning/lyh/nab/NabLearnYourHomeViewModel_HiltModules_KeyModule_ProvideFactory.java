/*
 * Supplies the key-set entry from KeyModule.provide(), which is always true, through one shared
 * factory instance.
 */
package com.brasaren.smartwater.ui.provisioning.lyh.nab;

import dagger.internal.Factory;

public final class NabLearnYourHomeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NabLearnYourHomeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NabLearnYourHomeViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class delays creating INSTANCE until create() first reads it. JVM class
   * initialization ensures that creation happens only once.
   */
  private static final class InstanceHolder {
    private static final NabLearnYourHomeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NabLearnYourHomeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
