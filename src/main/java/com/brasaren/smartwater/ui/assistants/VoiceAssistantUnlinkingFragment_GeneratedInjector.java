/*
 * Declares the single method that injects dependencies into a VoiceAssistantUnlinkingFragment.
 */
package com.brasaren.smartwater.ui.assistants;

public interface VoiceAssistantUnlinkingFragment_GeneratedInjector {
  void injectVoiceAssistantUnlinkingFragment(
      VoiceAssistantUnlinkingFragment voiceAssistantUnlinkingFragment);
}
