/*
 * Passes KeyModule's true value for VoiceAssistantUnlinkingViewModel to Dagger through one shared
 * factory object, which create always returns.
 */
package com.brasaren.smartwater.ui.assistants;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VoiceAssistantUnlinkingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static VoiceAssistantUnlinkingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  // Delegates to KeyModule.provide, which returns true, so get always yields Boolean.TRUE through
  // autoboxing.
  public static boolean provide() {
    return VoiceAssistantUnlinkingViewModel_HiltModules.KeyModule.provide();
  }

  // The holder is loaded on the first create call, which builds exactly one instance even when
  // threads race.
  private static final class InstanceHolder {
    private static final VoiceAssistantUnlinkingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VoiceAssistantUnlinkingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
