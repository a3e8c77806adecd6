/*
 * Exposes KeyModule.provide as a Boolean factory: get and the static provide both delegate to it,
 * and create returns one shared instance.
 */
package com.brasaren.smartwater.ui.provisioning.lyh;

import dagger.internal.Factory;

@SuppressWarnings(
    value = {
      "unchecked",
      "rawtypes",
      "KotlinInternal",
      "KotlinInternalInJava",
      "cast"
    }
)
public final class LearnYourHomeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LearnYourHomeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LearnYourHomeViewModel_HiltModules.KeyModule.provide();
  }

  // The holder class loads only when create first touches it, so the shared instance is built
  // lazily and once.
  private static final class InstanceHolder {
    private static final LearnYourHomeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LearnYourHomeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
