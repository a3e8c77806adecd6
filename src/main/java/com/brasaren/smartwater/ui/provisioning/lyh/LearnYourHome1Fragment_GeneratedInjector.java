/*
 * Declares the single hook that injects dependencies into a LearnYourHome1Fragment.
 */
package com.brasaren.smartwater.ui.provisioning.lyh;

public interface LearnYourHome1Fragment_GeneratedInjector {
  void injectLearnYourHome1Fragment(LearnYourHome1Fragment learnYourHome1Fragment);
}
