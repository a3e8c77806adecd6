/*
 * Declares the single hook that injects dependencies into a LearnYourHome2Fragment.
 */
package com.brasaren.smartwater.ui.provisioning.lyh;

public interface LearnYourHome2Fragment_GeneratedInjector {
  void injectLearnYourHome2Fragment(LearnYourHome2Fragment learnYourHome2Fragment);
}
